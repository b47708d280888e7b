// Stands in for androidx.activity's SystemBarStyle (renamed app.util2.SystemBarStyle): the bar colour for light mode
// (defaultColor) and dark mode (alternateColor), and how dark mode is detected from the resources.
package app.util2

import android.content.res.Resources

class SystemBarStyle(
    @JvmField val defaultColor: Int,
    @JvmField val alternateColor: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean
)
