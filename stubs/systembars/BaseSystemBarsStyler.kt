// Stands in for androidx.activity's EdgeToEdgeBase (renamed systembars.BaseSystemBarsStyler): apply hands the styles to style;
// the base styles nothing and leaves the window as it is.
package systembars

import android.view.View
import android.view.Window
import app.util2.SystemBarStyle

abstract class BaseSystemBarsStyler(val kind: Int) : SystemBarsStrategy {
    override fun apply(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        darkStatus: Boolean,
        darkNavigation: Boolean
    ) {
        style(statusBarStyle, navigationBarStyle, window, view, darkStatus, darkNavigation)
    }

    open fun style(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        darkStatus: Boolean,
        darkNavigation: Boolean
    ) {
    }

    override fun applyWindow(window: Window) {}
}
