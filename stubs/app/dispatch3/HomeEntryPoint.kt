// Stands in for a renamed Okio internal (app.dispatch3.HomeEntryPoint): an OutputStream writing into a buffer.
package app.dispatch3

import java.io.OutputStream

class HomeEntryPoint(private val buffer: okio.Buffer) : OutputStream() {
    override fun write(b: Int) {
        buffer.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        buffer.write(data, offset, byteCount)
    }
}
