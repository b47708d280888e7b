// Stands in for androidx.core's WindowInsetsControllerCompat.Impl26 (renamed insets.Api26InsetsController): light status and navigation bars through the decor view's flags.
package insets

import android.os.Build
import android.view.View
import android.view.Window
import v2.ViewInsetsHost

open class Api26InsetsController(window: Window, host: ViewInsetsHost) : LegacyInsetsController(window, host) {
    override fun setLightNavigationBars(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLight)
        }
    }
}
