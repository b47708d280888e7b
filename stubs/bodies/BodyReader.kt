// Stands in for Ktor CIO's chunked body reader (renamed bodies.BodyReader): hands on to the served decodeChunked.
package bodies

import io.ktor.http.cio.decodeChunked
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

object BodyReader {
    /** Decodes a chunked body from input into output. */
    @JvmStatic
    suspend fun readChunked(input: ByteReadChannel, output: ByteWriteChannel) {
        decodeChunked(input, output)
    }
}
