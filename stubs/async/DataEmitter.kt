// Stands in for a renamed AndroidAsync internal (async.DataEmitter): a source that hands data to its callback.
package async

import callbacks.DataCallback

interface DataEmitter {
    val dataCallback: DataCallback?
}
