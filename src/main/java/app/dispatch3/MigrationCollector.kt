/*
 * collect passes the stored sources and each received value to
 * MediaItemClick.Companion.runMigrations.
 */
package app.dispatch3

import app.settings.PreferenceSource

class MigrationCollector(private val sources: List<PreferenceSource>) {

    suspend fun collect(value: MigrationApi) {
        MediaItemClick.Companion.runMigrations(sources, value)
    }
}
