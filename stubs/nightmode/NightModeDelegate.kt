// Stands in for the renamed AppCompatDelegate night-mode entry (nightmode.NightModeDelegate): sets the default night mode.
package nightmode

import androidx.appcompat.app.AppCompatDelegate

object NightModeDelegate {
    /** [mode] is an AppCompatDelegate night mode: 1 light, 2 dark. */
    @JvmStatic
    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
