// Stands in for a renamed byte source (bytestream.ByteSource): readFully fills the first length bytes of a buffer or throws.
package bytestream

import java.io.InputStream

open class ByteSource(private val input: InputStream) {
    @Throws(StreamException::class)
    fun readFully(buffer: ByteArray, length: Int) {
        var read = 0
        while (read < length) {
            val n = try {
                input.read(buffer, read, length - read)
            } catch (e: java.io.IOException) {
                throw StreamException(e.message)
            }
            if (n < 0) throw StreamException("end of stream after $read of $length bytes")
            read += n
        }
    }
}
