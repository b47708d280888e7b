/*
 * Holds bytes in a circular doubly linked list of fixed-size Segments. head is the oldest unread
 * segment and head.prev is the tail being filled. write appends by filling the tail and linking in
 * a new segment whenever it is full. get walks forward from head. readByteArray and skip take
 * bytes from head and, through consume, unlink each segment once it is emptied. This keeps size
 * equal to the sum of limit - pos over the ring.
 */
package app.timing

import java.io.EOFException
import java.nio.charset.Charset

/** Bytes held in a ring of [Segment]s starting at [head]; reads take from the head, writes add at the tail. */
class Buffer {
    @JvmField
    var head: Segment? = null

    /**
     * The total of unread bytes; only write and consume change it.
     */
    var size: Long = 0L
        private set

    fun write(source: ByteArray): Buffer {
        var offset = 0
        while (offset < source.size) {
            val tail = writableTail()
            // With tail.limit 8000 and 500 bytes left, count is min(192, 500) = 192, and the other
            // 308 go to a fresh segment on the next pass.
            val count = Math.min(Segment.SIZE - tail.limit, source.size - offset)
            System.arraycopy(source, offset, tail.data, tail.limit, count)
            tail.limit += count
            offset += count
            size += count
        }
        return this
    }

    operator fun get(index: Long): Byte {
        // An empty buffer has size 0, so every index fails here, before head!! is reached.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("size=$size index=$index")
        }
        var segment = head!!
        var remaining = index
        while (true) {
            val count = segment.limit - segment.pos
            if (remaining < count) {
                // With segments of 5 and 10 unread bytes, index 7 passes the first (remaining
                // becomes 2) and returns data[pos + 2] of the second.
                return segment.data[segment.pos + remaining.toInt()]
            }
            remaining -= count
            segment = segment.next!!
        }
    }

    fun readByteArray(byteCount: Long): ByteArray {
        // The upper bound keeps toInt() below from overflowing. A request longer than size throws
        // EOFException before any byte is consumed.
        if (byteCount < 0 || byteCount > Int.MAX_VALUE) {
            throw IllegalArgumentException("byteCount: $byteCount")
        }
        if (byteCount > size) {
            throw EOFException()
        }
        val result = ByteArray(byteCount.toInt())
        var offset = 0
        while (offset < result.size) {
            val segment = head!!
            val count = Math.min(segment.limit - segment.pos, result.size - offset)
            System.arraycopy(segment.data, segment.pos, result, offset, count)
            offset += count
            // consume may unlink this segment, so each pass reads head afresh.
            consume(segment, count)
        }
        return result
    }

    fun readString(byteCount: Long, charset: Charset): String = String(readByteArray(byteCount), charset)

    fun skip(byteCount: Long) {
        // A negative count passes this check and skips nothing, since the loop needs remaining >
        // 0.
        if (byteCount > size) {
            throw EOFException()
        }
        var remaining = byteCount
        while (remaining > 0) {
            val segment = head!!
            val count = Math.min(remaining, (segment.limit - segment.pos).toLong()).toInt()
            consume(segment, count)
            remaining -= count
        }
    }

    private fun consume(segment: Segment, count: Int) {
        segment.pos += count
        size -= count
        if (segment.pos == segment.limit) {
            // drop the emptied head segment from the ring
            val next = segment.next
            // A segment linked to itself is the only one, so the buffer becomes empty.
            if (next === segment) {
                head = null
            } else {
                val prev = segment.prev!!
                prev.next = next
                next!!.prev = prev
                head = next
            }
            // Clearing the links detaches the emptied segment from the ring.
            segment.next = null
            segment.prev = null
        }
    }

    private fun writableTail(): Segment {
        val first = head
        if (first == null) {
            val segment = Segment()
            segment.next = segment
            segment.prev = segment
            head = segment
            return segment
        }
        val tail = first.prev!!
        // Writes go only after limit. Space freed before pos by reads is not reused.
        if (tail.limit < Segment.SIZE) {
            return tail
        }
        // A full tail gets a new segment linked between it and head, which becomes the new tail.
        val segment = Segment()
        segment.prev = tail
        segment.next = first
        tail.next = segment
        first.prev = segment
        return segment
    }
}
