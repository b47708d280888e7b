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
 * Default window styling.
 *
 * The window draws behind the system bars (`fitsSystemWindows = false`); both bars
 * get the color matching their dark flag, and the bar icons are light unless the
 * matching bar is dark.
 */
open class SystemBarsStyler : BaseSystemBarsStyler(0) {

    override fun style(
        statusBarStyle: SelviRelDetailEntryPoint,
        navigationBarStyle: SelviRelDetailEntryPoint,
        window: Window,
        view: View,
        darkStatus: Boolean,
        darkNavigation: Boolean
    ) {
        WindowCompatHelper.setFitsSystemWindows(window, false)

        // The dark flag picks alternateColor, otherwise defaultColor. For example, darkStatus =
        // true and darkNavigation = false give status alternateColor and navigation defaultColor.
        window.statusBarColor =
            if (darkStatus) statusBarStyle.alternateColor else statusBarStyle.defaultColor
        window.navigationBarColor =
            if (darkNavigation) navigationBarStyle.alternateColor else navigationBarStyle.defaultColor

        val host = ViewInsetsHost(view)
        // Checks the newest API first, so API 30 and up get the platform insets controller and
        // older levels fall back by version.
        val controller: InsetsControllerBase = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Api30InsetsController(window.insetsController, host).apply { hostWindow = window }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Api26InsetsController(window, host)
        else
            LegacyInsetsController(window, host)
        // Icon appearance is the inverse of each dark flag, so a dark bar never requests the
        // light-bar appearance.
        controller.setLightStatusBars(!darkStatus)
        controller.setLightNavigationBars(!darkNavigation)
    }
}
