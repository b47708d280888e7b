// Stands in for a renamed AndroidAsync internal (callbacks.DataCallback).
package callbacks

import async.ByteBufferList
import async.DataEmitter

fun interface DataCallback {
    fun onDataAvailable(emitter: DataEmitter?, list: ByteBufferList)
}
