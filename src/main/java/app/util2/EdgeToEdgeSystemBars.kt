/*
 * Lays the window out behind the system bars, colors both bars, and sets the status-bar icon
 * appearance through an insets controller picked by platform version.
 */
package app.util2

import systembars.BaseSystemBarsStyler
import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.LegacyInsetsController
import windowcompat.WindowCompatHelper
import insetscontrol.InsetsControllerBase
import v2.ViewInsetsHost
import android.os.Build
import android.view.View
import android.view.Window

/**
 * Draws behind the system bars, sets their colors and the status bar icon appearance.
 */
class EdgeToEdgeSystemBars : BaseSystemBarsStyler(0) {

    override fun style(
        statusBarStyle: SelviRelDetailEntryPoint,
        navigationBarStyle: SelviRelDetailEntryPoint,
        window: Window,
        view: View,
        darkStatus: Boolean,
        darkNavigation: Boolean
    ) {
        WindowCompatHelper.setFitsSystemWindows(window, false)
        window.statusBarColor =
            if (darkStatus) statusBarStyle.alternateColor else statusBarStyle.defaultColor

        // The navigation bar gets the alternate color whatever darkNavigation is, and its icon
        // appearance is not set below.
        window.navigationBarColor = navigationBarStyle.alternateColor

        val host = ViewInsetsHost(view)
        // API 30 and up use the platform insets controller bound to this window; API 26 to 29 and
        // older versions use window-based controllers, so an API 29 device gets
        // Api26InsetsController.
        val controller: InsetsControllerBase = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Api30InsetsController(window.insetsController, host).apply { hostWindow = window }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Api26InsetsController(window, host)
        else
            LegacyInsetsController(window, host)
        controller.setLightStatusBars(!darkStatus)
    }
}
