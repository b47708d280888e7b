// Stands in for a renamed AndroidAsync internal (async.SslEngineHolder): a writer of queued buffers.
package async

import callbacks.WritableCallback

interface SslEngineHolder {
    fun write(list: ByteBufferList)

    fun setWriteableCallback(callback: WritableCallback?)
}
