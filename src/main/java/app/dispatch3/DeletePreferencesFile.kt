/*
 * Logs a cleanUp entry for the store, then deletes the "preferences" directory under its context's
 * filesDir along with everything inside it.
 */
package app.dispatch3

import logging.ErrorLog
import app.settings.PreferenceSource
import app.util.getLog
import java.io.File

class DeletePreferencesFile(private val store: PreferenceSource) {

    fun delete() {
        ErrorLog.log(getLog(store, "cleanUp"))
        File(store.context.filesDir, "preferences").deleteRecursively()
    }
}
