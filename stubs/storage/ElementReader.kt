// Stands in for a renamed Crashlytics queue-file internal (storage.ElementReader): reads one stored element.
package storage

import java.io.IOException

fun interface ElementReader {
    @Throws(IOException::class)
    fun readIntoBuffer(length: Int, input: ElementInputStream)
}
