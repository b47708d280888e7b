package app.prefs

/** The value of the initial setting before anything was stored. */
object InitialSetting {
    const val DEFAULT: String = ""
}
