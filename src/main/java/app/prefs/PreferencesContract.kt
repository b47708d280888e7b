package app.prefs

import androidx.datastore.preferences.core.Preferences

/**
 * The app's settings store as its readers take it; PreferencesRepository is the one implementation, and readers cast
 * to it for the individual settings.
 */
interface PreferencesContract {
    /** Stores value under key. */
    suspend fun <T> writeSetting(key: Preferences.Key<T>, value: T)
}
