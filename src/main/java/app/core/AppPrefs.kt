package app.core

import android.content.SharedPreferences
import app.ads3.AppPreferences

/** The mirror screen's view of the app preferences ([AppPreferences]). */
object AppPrefs {
    /** Whether the mirror button opens the how-to-use guide first; off unless set. */
    @JvmStatic
    var useSelvirelGuide: Boolean = false

    /** Whether the pro sheet was already offered. */
    @JvmStatic
    var isProShowed: Boolean
        get() = AppPreferences.isProShowed
        set(value) {
            AppPreferences.isProShowed = value
        }

    @JvmStatic
    fun getPreferences(): SharedPreferences? = AppPreferences.getPreferences()

    @JvmStatic
    fun saveProShowed(shown: Boolean) = AppPreferences.saveProShowed(shown)
}
