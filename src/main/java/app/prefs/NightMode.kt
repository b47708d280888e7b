package app.prefs

import app.settings.NightModeDefault

/** The night mode stored when the user never chose one. */
object NightMode {
    @JvmField
    val DEFAULT: Int = NightModeDefault
}
