// Stands in for androidx.activity's default dark-mode detection (renamed app.util2.DarkModeDetector): night mode of the resources' configuration.
package app.util2

import android.content.res.Configuration
import android.content.res.Resources

object DarkModeDetector {
    @JvmField
    val detectDarkMode: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
