// Stands in for a renamed Firebase datatransport internal (sinks.StreamSink): an output stream writing to [output].
package sinks

import java.io.IOException
import java.io.OutputStream

class StreamSink(@JvmField val kind: Int) : OutputStream() {
    @JvmField
    var wrapped: Any? = null

    @JvmField
    var output: OutputStream? = null

    private fun target(): OutputStream = output ?: (wrapped as? OutputStream) ?: throw IOException("no output")

    override fun write(b: Int) {
        target().write(b)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        target().write(b, off, len)
    }

    override fun flush() {
        output?.flush()
    }
}
