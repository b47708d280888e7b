// Stands in for androidx.core's WindowInsetsControllerCompat.Impl30 (renamed insets.Api30InsetsController): light bars through the
// platform WindowInsetsController; with hostWindow set, the old decor flag is kept in step.
package insets

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import insetscontrol.InsetsControllerBase
import v2.ViewInsetsHost

@RequiresApi(Build.VERSION_CODES.R)
open class Api30InsetsController(val controller: WindowInsetsController?, val host: ViewInsetsHost) : InsetsControllerBase() {
    var hostWindow: Window? = null

    private fun appearance(mask: Int, on: Boolean, legacyFlag: Int) {
        @Suppress("DEPRECATION")
        hostWindow?.decorView?.let { decor ->
            decor.systemUiVisibility = if (on) decor.systemUiVisibility or legacyFlag else decor.systemUiVisibility and legacyFlag.inv()
        }
        controller?.setSystemBarsAppearance(if (on) mask else 0, mask)
    }

    override fun setLightStatusBars(isLight: Boolean) {
        @Suppress("DEPRECATION")
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, isLight, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    override fun setLightNavigationBars(isLight: Boolean) {
        @Suppress("DEPRECATION")
        appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, isLight, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }
}
