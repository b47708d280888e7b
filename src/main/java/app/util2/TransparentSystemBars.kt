/*
 * Makes both system bars fully transparent over a window laid out behind them, then sets each
 * bar's icon appearance from its dark flag. The colors in the style arguments go unused here.
 * Through WindowAttributesStyler it also inherits the window-attribute adjustment in applyWindow.
 */
package app.util2

import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.LegacyInsetsController
import com.connectsdk.service.webos.lgcast.screenmirroring.service.a_2
import windowcompat.WindowCompatHelper
import insetscontrol.InsetsControllerBase
import v2.ViewInsetsHost
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

/**
 * Transparent-bar window styler.
 */
open class TransparentSystemBars : WindowAttributesStyler() {

    override fun style(
        statusBarStyle: SelviRelDetailEntryPoint,
        navigationBarStyle: SelviRelDetailEntryPoint,
        window: Window,
        view: View,
        darkStatus: Boolean,
        darkNavigation: Boolean
    ) {
        WindowCompatHelper.setFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        a_2.o(window)
        a_2.v(window)
        val host = ViewInsetsHost(view)
        // This uses the same version split as the other stylers: the platform controller tied to
        // this window on API 30 and up, and window-based controllers below that.
        val controller: InsetsControllerBase = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Api30InsetsController(window.insetsController, host).apply { hostWindow = window }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Api26InsetsController(window, host)
        else
            LegacyInsetsController(window, host)
        // Each flag maps inversely: darkStatus true gives setLightStatusBars(false), and
        // darkNavigation false gives setLightNavigationBars(true).
        controller.setLightStatusBars(!darkStatus)
        controller.setLightNavigationBars(!darkNavigation)
    }
}
