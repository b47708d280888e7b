/*
 * Picks a system-bar styling strategy from the running API level and applies it to an activity's
 * window. The status bar gets a fully transparent style. The navigation bar gets the lightScrim or
 * darkScrim colour, depending on the dark-mode detector. The chosen strategy first receives both
 * styles with the dark flags, then applyWindow is called on the same window.
 */
package app.util2

import android.graphics.Color
import android.os.Build
import android.view.View
import systembars.SystemBarsStrategy

object EdgeToEdgeUtils {
    @JvmField
    val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    @JvmStatic
    fun ComponentActivity.applySystemBarStyles() {
        // One detector is shared by both styles and both dark flags, so the two bars always agree
        // on light versus dark.
        val detectDarkMode = DarkModeDetector.detectDarkMode

        val statusBarStyle = SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)

        val navigationBarStyle = SystemBarStyle(lightScrim, darkScrim, detectDarkMode)

        val decorView: View = window.decorView
        // Both flags come from the same call on the same resources, so isStatusBarDark and
        // isNavigationBarDark always hold the same value.
        val isStatusBarDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val isNavigationBarDark = detectDarkMode.invoke(decorView.resources) as Boolean

        // The checks run from the newest API level down, so the first match wins. For example, a Q
        // device fails the R check and gets TransparentSystemBars, and anything below O falls
        // through to EdgeToEdgeSystemBars.
        val systemBarsStyler: SystemBarsStrategy = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> ApiThirtySystemBars()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> TransparentSystemBars()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> WindowAttributesStyler()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> SystemBarsStyler()
            else -> EdgeToEdgeSystemBars()
        }

        systemBarsStyler.apply(
            statusBarStyle,
            navigationBarStyle,
            window,
            decorView,
            isStatusBarDark,
            isNavigationBarDark
        )

        // Runs after apply, so window-level settings come after the per-bar styles.
        systemBarsStyler.applyWindow(window)
    }
}
