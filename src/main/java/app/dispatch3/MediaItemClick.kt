package app.dispatch3

import app.settings.PreferenceSource

/** Runs the DataStore migrations of the older settings stores (the renamed DataMigrationInitializer). */
class MediaItemClick {
    companion object {
        /** One update folds every source in; the sources that were migrated are cleaned up afterwards. */
        suspend fun runMigrations(sources: List<PreferenceSource>, api: MigrationApi) {
            val cleanUps = ArrayList<DeletePreferencesFile>()
            api.updateData { preferences -> MigratePreferences(sources, cleanUps).migrate(preferences) }
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp.delete()
                } catch (t: Throwable) {
                    if (failure == null) failure = t else failure.addSuppressed(t)
                }
            }
            failure?.let { throw it }
        }
    }
}
