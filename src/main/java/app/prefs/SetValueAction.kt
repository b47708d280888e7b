/*
 * Wraps one key-value write as a suspend function that DataStore's edit can run on its
 * MutablePreferences.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/** The edit step of writeSetting: stores value under key. */
class SetValueAction<T>(
    private val key: Preferences.Key<T>,
    private val value: T,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any earlier value under key.
        preferences[key] = value
    }
}
