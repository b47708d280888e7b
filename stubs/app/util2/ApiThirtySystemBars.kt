// Stands in for androidx.activity's EdgeToEdgeApi30 (renamed app.util2.ApiThirtySystemBars): transparent bars drawn
// behind by the content, no contrast scrim on the status bar, bar icons by the dark flags, and content laid out into
// every display cutout.
package app.util2

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import insets.Api30InsetsController
import systembars.BaseSystemBarsStyler
import v2.ViewInsetsHost
import windowcompat.WindowCompatHelper

@RequiresApi(Build.VERSION_CODES.R)
open class ApiThirtySystemBars : BaseSystemBarsStyler(0) {
    override fun style(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        darkStatus: Boolean,
        darkNavigation: Boolean
    ) {
        WindowCompatHelper.setFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
        val controller = Api30InsetsController(window.insetsController, ViewInsetsHost(view)).apply { hostWindow = window }
        controller.setLightStatusBars(!darkStatus)
        controller.setLightNavigationBars(!darkNavigation)
    }

    override fun applyWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
