// Stands in for androidx.activity's EdgeToEdgeImpl (renamed systembars.SystemBarsStrategy): styles the system bars of a window, then adjusts the window.
package systembars

import android.view.View
import android.view.Window
import app.util2.SystemBarStyle

interface SystemBarsStrategy {
    fun apply(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        darkStatus: Boolean,
        darkNavigation: Boolean
    )

    fun applyWindow(window: Window)
}
