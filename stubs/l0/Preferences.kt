// Stands in for a renamed AndroidX DataStore preferences step (package l0): i_2 = the edit step (copy the preferences,
// apply the change to the copy, hand the copy back).
package l0

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

class i_2(
    private val transform: suspend (MutablePreferences) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val copy = preferences.toMutablePreferences()
        transform(copy)
        return copy
    }
}
