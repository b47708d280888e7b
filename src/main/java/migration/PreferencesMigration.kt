package migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import app.dispatch3.DeletePreferencesFile
import app.dispatch3.MigratePreferences
import app.prefs.PreferenceStore
import app.settings.PreferenceSource

/**
 * Moves the settings of the older preference store into the DataStore: runs when that store holds any key, copies the
 * values through MigratePreferences and then removes the older store's files.
 */
class PreferencesMigration(context: Context, preferenceStore: PreferenceStore) : DataMigration<Preferences> {
    private val source = PreferenceSource(context, preferenceStore)

    override suspend fun shouldMigrate(currentData: Preferences): Boolean = source.preferenceStore.keys().isNotEmpty()

    override suspend fun migrate(currentData: Preferences): Preferences =
        MigratePreferences(listOf(source), ArrayList()).migrate(currentData)

    override suspend fun cleanUp() = DeletePreferencesFile(source).delete()
}
