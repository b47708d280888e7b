// Stands in for androidx.core's WindowInsetsControllerCompat.Impl20/23 (renamed insets.LegacyInsetsController): light status bar through the
// decor view's flag from API 23; light navigation bars are not available before API 26.
package insets

import android.os.Build
import android.view.View
import android.view.Window
import insetscontrol.InsetsControllerBase
import v2.ViewInsetsHost

open class LegacyInsetsController(val window: Window, val host: ViewInsetsHost) : InsetsControllerBase() {
    @Suppress("DEPRECATION")
    protected fun setFlag(flag: Int, on: Boolean) {
        val decor = window.decorView
        decor.systemUiVisibility = if (on) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    override fun setLightStatusBars(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, isLight)
        }
    }

    override fun setLightNavigationBars(isLight: Boolean) {}
}
