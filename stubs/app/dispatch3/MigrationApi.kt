// Stands in for AndroidX DataStore's internal InitializerApi (renamed app.dispatch3.MigrationApi): updateData for the
// migrations run before a store's first read.
package app.dispatch3

import androidx.datastore.preferences.core.Preferences

interface MigrationApi {
    suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences
}
