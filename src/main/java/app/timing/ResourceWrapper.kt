package app.timing

import java.io.EOFException

/** A buffered reader over a source (Okio's buffered source, renamed): reads go through an 8 KiB buffer. */
class ResourceWrapper(val source: ResourceRef) : ResourceRef {
    private val buffer = ByteArray(8192)
    private var pos = 0
    private var limit = 0

    override fun read(sink: ByteArray, offset: Int, byteCount: Int): Int {
        if (byteCount == 0) return 0
        if (pos == limit && !fill()) return -1
        val count = minOf(byteCount, limit - pos)
        System.arraycopy(buffer, pos, sink, offset, count)
        pos += count
        return count
    }

    /** The next byte; EOFException at the end of the source. */
    fun readByte(): Byte {
        if (pos == limit && !fill()) throw EOFException()
        return buffer[pos++]
    }

    private fun fill(): Boolean {
        val read = source.read(buffer, 0, buffer.size)
        if (read <= 0) return false
        pos = 0
        limit = read
        return true
    }

    override fun timeout(): Timeout = source.timeout()

    override fun close() {
        source.close()
    }
}
