// Stands in for DataStore's single-process store internals (androidx.datastore.core.SingleProcessDataStore, not in the
// served datastore 1.1.1): the end state collectors read, the store's file, and the paths of the files in use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.datastore.core

import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class SingleProcessDataStore<T>(private val produceFile: () -> File) {
    /** The store's end state: null while open, datastore's Final (the failure) once it has ended. */
    internal val downstreamFlow: MutableStateFlow<Final<T>?> = MutableStateFlow(null)

    val file: File by lazy { produceFile() }

    companion object {
        @JvmField val activeFiles: MutableSet<String> = LinkedHashSet()
        @JvmField val activeFilesLock: Any = Any()
    }
}
