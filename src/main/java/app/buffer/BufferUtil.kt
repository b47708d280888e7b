/*
 * Reads text lines from a segmented Buffer and matches byte options against it. readUtf8Line
 * consumes one line and its terminator. select only peeks: it walks the ring of segments from head
 * and the flat int trie in options together, and returns an option index or a fallback.
 */
package app.buffer

import app.timing.Buffer
import app.timing.Options
import app.timing.Segment

internal val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(charset = Charsets.UTF_8)

/**
 * newline is the index of the terminator byte: with bytes "ab\r\n" and newline 3, source[2] is
 * 0x0d, so "ab" is read and two bytes are skipped.
 */
fun readUtf8Line(source: Buffer, newline: Long): String = when {
    newline > 0L && source[newline - 1L] == 0x0d.toByte() -> {
        val result = source.readString(newline - 1L, charset = Charsets.UTF_8)
        source.skip(2L)
        result
    }
    else -> {
        val result = source.readString(newline, charset = Charsets.UTF_8)
        source.skip(1L)
        result
    }
}

/**
 * Walks the trie of [options] over the bytes of [source] without consuming them.
 * Returns the index of the selected option, else the last option matched as a prefix or -1.
 * With [selectTruncated], running out of bytes inside a possible match gives -2.
 */
fun select(source: Buffer, options: Options, selectTruncated: Boolean): Int {
    // An empty buffer has no head, so no option can match.
    val head = source.head ?: return if (selectTruncated) -2 else -1

    var segment: Segment? = head
    var pos = head.pos
    var limit = head.limit
    var data = head.data
    val trie = options.trie

    var prefixIndex = -1
    var triePos = 0

    outer@ while (true) {
        // Each node starts with its op and the index of an option that ends there, or -1; the
        // latest one seen becomes the fallback result.
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // A null segment means every byte was read, so the walk stops at this node.
        val current = segment ?: break

        var nextStep: Int
        var nextPos: Int
        if (scanOrSelect < 0) {
            // Scan: the following bytes must equal a run of trie bytes.
            val trieLimit = scanOrSelect * -1 + triePos
            while (true) {
                nextPos = pos + 1
                val byte = data[pos].toInt() and 0xff
                if (byte != trie[triePos++]) {
                    return prefixIndex
                }
                val scanComplete = triePos == trieLimit

                if (nextPos == limit) {
                    // Segments form a ring, so coming back to head means no bytes remain.
                    segment = segment!!.next!!
                    nextPos = segment.pos
                    limit = segment.limit
                    data = segment.data
                    if (segment === head) {
                        if (!scanComplete) break@outer
                        segment = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
                pos = nextPos
            }
        } else {
            // Select: the next byte picks one of the trie's choices.
            val selectChoiceCount = scanOrSelect
            nextPos = pos + 1
            val byte = data[pos].toInt() and 0xff
            // Choices hold count bytes and then count steps. With count 2 at triePos 5, the bytes
            // sit at 5 and 6, and a match at 6 takes its step from trie[8].
            val selectLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex
                }
                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + selectChoiceCount]
                    if (nextPos == limit) {
                        segment = current.next!!
                        nextPos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is the chosen option index; a negative one is the negated trie
        // position of the next node.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
        pos = nextPos
    }

    if (selectTruncated) {
        return -2
    }
    return prefixIndex
}
