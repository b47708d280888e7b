// Stands in for a renamed AndroidAsync internal (async.SslSocketWrapper): a TLS socket's unwrap state over an SSLEngine.
package async

import callbacks.CompletedCallback
import callbacks.DataCallback
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLEngineResult

class SslSocketWrapper(@JvmField val engine: SSLEngine) : AsyncSocket {
    /** Decrypted data not yet handed to [dataCallback]. */
    @JvmField
    val pending = ByteBufferList()

    @JvmField
    var unwrapping: Boolean = false

    @JvmField
    var ended: Boolean = false

    @JvmField
    var endError: Exception? = null

    @JvmField
    var endCallback: CompletedCallback? = null

    override var dataCallback: DataCallback? = null

    /** Runs the engine's delegated tasks when the handshake asks for them. */
    fun handleHandshakeStatus(status: SSLEngineResult.HandshakeStatus) {
        if (status == SSLEngineResult.HandshakeStatus.NEED_TASK) {
            while (true) {
                val task = engine.delegatedTask ?: break
                task.run()
            }
        }
    }

    /** Ends the socket with the error; the end callback hears it once. */
    fun reportFailure(e: Exception) {
        if (ended) {
            return
        }
        ended = true
        endError = e
        endCallback?.onCompleted(e)
    }
}
