// Stands in for a renamed AndroidAsync internal (async.ByteBufferList): a queue of byte buffers with a buffer pool.
package async

import java.nio.ByteBuffer
import java.util.ArrayDeque

class ByteBufferList {
    @JvmField
    val buffers = ArrayDeque<ByteBuffer>()

    /** Bytes left in all queued buffers. */
    var remainingBytes: Int = 0
        private set

    fun hasRemaining(): Boolean = remainingBytes > 0

    fun add(buffer: ByteBuffer): ByteBufferList {
        if (buffer.remaining() <= 0) {
            reclaim(buffer)
            return this
        }
        buffers.addLast(buffer)
        remainingBytes += buffer.remaining()
        return this
    }

    fun addFirst(buffer: ByteBuffer): ByteBufferList {
        if (buffer.remaining() <= 0) {
            reclaim(buffer)
            return this
        }
        buffers.addFirst(buffer)
        remainingBytes += buffer.remaining()
        return this
    }

    /** Takes the first queued buffer. */
    fun remove(): ByteBuffer {
        val buffer = buffers.removeFirst()
        remainingBytes -= buffer.remaining()
        return buffer
    }

    /** Moves every queued buffer, in order, to the end of [other]. */
    fun transferTo(other: ByteBufferList) {
        while (buffers.isNotEmpty()) {
            other.add(remove())
        }
    }

    /** Merges the front buffers so the first one holds at least [size] bytes. */
    fun coalesce(size: Int) {
        require(size <= remainingBytes) { "only $remainingBytes bytes queued, $size asked" }
        val first = buffers.peekFirst() ?: return
        if (first.remaining() >= size) {
            return
        }
        val merged = obtain(size)
        merged.limit(size)
        while (merged.hasRemaining()) {
            val buffer = buffers.removeFirst()
            val count = Math.min(buffer.remaining(), merged.remaining())
            val part = buffer.duplicate()
            part.limit(part.position() + count)
            merged.put(part)
            buffer.position(buffer.position() + count)
            if (buffer.hasRemaining()) {
                buffers.addFirst(buffer)
            } else {
                reclaim(buffer)
            }
        }
        merged.flip()
        buffers.addFirst(merged)
    }

    companion object {
        @JvmField
        val EMPTY: ByteBuffer = ByteBuffer.allocate(0)

        private const val POOL_LIMIT = 32
        private val pool = ArrayDeque<ByteBuffer>()

        /** A cleared buffer of at least [size] bytes, from the pool when one fits. */
        @JvmStatic
        fun obtain(size: Int): ByteBuffer {
            synchronized(pool) {
                val iterator = pool.iterator()
                while (iterator.hasNext()) {
                    val buffer = iterator.next()
                    if (buffer.capacity() >= size) {
                        iterator.remove()
                        buffer.clear()
                        return buffer
                    }
                }
            }
            return ByteBuffer.allocate(Math.max(size, 0))
        }

        /** Gives a buffer back to the pool. */
        @JvmStatic
        fun reclaim(buffer: ByteBuffer?) {
            if (buffer == null || buffer === EMPTY || buffer.isReadOnly || buffer.capacity() == 0) {
                return
            }
            synchronized(pool) {
                if (pool.size < POOL_LIMIT && pool.none { it === buffer }) {
                    buffer.clear()
                    pool.addLast(buffer)
                }
            }
        }
    }
}
