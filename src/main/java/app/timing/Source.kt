package app.timing

import java.io.InputStream
import sockets.SocketTimeout

/**
 * Bytes read from an input stream under a timeout, or from another source with each read bounded by a socket timeout
 * (Okio's InputStream source and AsyncTimeout source, renamed).
 */
class Source : ResourceRef {
    private val input: InputStream?
    private val delegate: ResourceRef?
    private val timeout: Timeout

    constructor(input: InputStream, timeout: Timeout) {
        this.input = input
        this.delegate = null
        this.timeout = timeout
    }

    constructor(timeout: SocketTimeout, source: ResourceRef) {
        this.input = null
        this.delegate = source
        this.timeout = timeout
    }

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
        if (byteCount == 0) return 0
        val source = delegate
        if (source != null) {
            return (timeout as SocketTimeout).withTimeout { source.read(sink, offset, byteCount) }
        }
        timeout.throwIfReached()
        return input!!.read(sink, offset, byteCount)
    }

    override fun timeout(): Timeout = timeout

    override fun close() {
        val source = delegate
        if (source != null) {
            source.close()
        } else {
            input!!.close()
        }
    }
}
