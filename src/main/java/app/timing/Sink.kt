package app.timing

import java.io.Closeable
import java.io.Flushable
import java.io.OutputStream
import sockets.SocketTimeout

/**
 * Bytes written to an output stream under a timeout, or to another sink with each call bounded by a socket timeout
 * (Okio's OutputStream sink and AsyncTimeout sink, renamed).
 */
class Sink : Closeable, Flushable {
    private val output: OutputStream?
    private val delegate: Sink?
    private val timeout: Timeout

    constructor(output: OutputStream, timeout: Timeout) {
        this.output = output
        this.delegate = null
        this.timeout = timeout
    }

    constructor(timeout: SocketTimeout, sink: Sink) {
        this.output = null
        this.delegate = sink
        this.timeout = timeout
    }

    fun write(source: ByteArray, offset: Int, byteCount: Int) {
        val sink = delegate
        if (sink != null) {
            (timeout as SocketTimeout).withTimeout { sink.write(source, offset, byteCount) }
            return
        }
        timeout.throwIfReached()
        output!!.write(source, offset, byteCount)
    }

    override fun flush() {
        val sink = delegate
        if (sink != null) {
            (timeout as SocketTimeout).withTimeout { sink.flush() }
            return
        }
        output!!.flush()
    }

    fun timeout(): Timeout = timeout

    override fun close() {
        val sink = delegate
        if (sink != null) {
            sink.close()
        } else {
            output!!.close()
        }
    }
}
