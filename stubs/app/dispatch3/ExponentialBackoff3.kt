// Stands in for a renamed DataStore internal (app.dispatch3.ExponentialBackoff3): a store's file, and the absolute
// paths of the files stores have in use (one store a file).
package app.dispatch3

import java.io.File

class ExponentialBackoff3(private val fileProducer: () -> File) {
    fun produceFile(): File = fileProducer()

    companion object {
        @JvmField val activePaths: MutableSet<String> = LinkedHashSet()
        @JvmField val activePathsLock: Any = Any()
    }
}
