package app.timing

import java.io.Closeable

/** A source of bytes (Okio's Source, renamed): read gives the number of bytes read, or -1 at the end. */
interface ResourceRef : Closeable {
    fun read(sink: ByteArray, offset: Int, byteCount: Int): Int

    fun timeout(): Timeout
}
