/*
 * Encodes text as a QR symbol and turns it into a bitmap. encode picks the smallest version whose
 * data capacity fits the byte-mode bit stream and pads the stream to that capacity. It then splits
 * the codewords into Reed-Solomon blocks with error correction, interleaves them, and QrGrid lays
 * them on the module grid. QrGrid draws the fixed patterns first, so isFunction marks the cells
 * that codeword placement and masking must skip; it then tries all eight masks and keeps the one
 * with the lowest penalty. createQrBitmap scales the grid to whole pixels per module and centres
 * it on a white square.
 */
package qr

import android.graphics.Bitmap
import android.graphics.Color

/**
 * QR codes for the share sheet: [createQrBitmap] draws text (UTF-8, byte mode, error correction
 * level M, versions 1 to 10, up to 213 bytes) as a square black-on-white QR code.
 */
object ErrorReport {
    /**
     * Once the version search in encode passes this, encode returns null.
     */
    private const val MAX_VERSION = 10
    // Error correction level M, indexed by version.
    private val ECC_PER_BLOCK = intArrayOf(-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26)
    /**
     * Error correction blocks per version. Slot 0 of both tables is unused, since versions start
     * at 1.
     */
    private val BLOCKS = intArrayOf(-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5)
    /**
     * Combined with the mask number into the 5 data bits of the format word in drawFormatBits.
     */
    private const val FORMAT_BITS_M = 0

    /** A [size] x [size] pixel QR code of [text] with a 4-module quiet zone, or null if it does not fit. */
    @JvmStatic
    fun createQrBitmap(size: Int, text: String): Bitmap? {
        if (size <= 0) return null
        val modules = encode(text.toByteArray(Charsets.UTF_8)) ?: return null
        val count = modules.size
        val total = count + 8
        // Each module becomes a scale x scale block, and total adds 4 quiet modules on each side.
        // For example, version 1 (21 modules) in a 300-pixel square gives total 29 and scale 10,
        // so the symbol takes 210 pixels.
        val scale = size / total
        if (scale < 1) return null
        // Centres the symbol. Because size is at least scale times total, the margin is at least
        // four modules wide (45 pixels in the example above); pixels left over by the integer
        // division also go into the margin.
        val offset = (size - scale * count) / 2
        val pixels = IntArray(size * size) { Color.WHITE }
        for (y in 0 until count) {
            for (x in 0 until count) {
                if (!modules[y][x]) continue
                for (dy in 0 until scale) {
                    val row = (offset + y * scale + dy) * size
                    for (dx in 0 until scale) pixels[row + offset + x * scale + dx] = Color.BLACK
                }
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** The module grid ([row][column], true = dark) of [data], or null if it is too long. */
    @JvmStatic
    fun encode(data: ByteArray): Array<BooleanArray>? {
        var version = 1
        // Tries versions from 1 up. The stream needs a 4-bit mode indicator, a count field and 8
        // bits per byte. Version 1 holds 16 data codewords (128 bits), so 4 + 8 + 8n <= 128 allows
        // up to 14 bytes; 15 bytes move to version 2, which holds 28.
        while (true) {
            // The byte count takes 8 bits below version 10 and 16 bits from version 10 on,
            // matching the width used when appending it.
            val countBits = if (version < 10) 8 else 16
            if (4 + countBits + data.size * 8 <= dataCodewords(version) * 8) break
            if (++version > MAX_VERSION) return null
        }
        val capacityBits = dataCodewords(version) * 8
        val bits = ArrayList<Boolean>()
        fun append(value: Int, length: Int) {
            for (i in length - 1 downTo 0) bits.add((value ushr i) and 1 != 0)
        }
        append(0x4, 4)
        append(data.size, if (version < 10) 8 else 16)
        for (b in data) append(b.toInt() and 0xFF, 8)
        // A terminator of up to four zero bits, shortened when fewer bits remain before capacity.
        append(0, minOf(4, capacityBits - bits.size))
        // Zero bits up to the next byte boundary; the outer % 8 makes this 0 when the stream is
        // already aligned.
        append(0, (8 - bits.size % 8) % 8)
        var pad = 0xEC
        while (bits.size < capacityBits) {
            append(pad, 8)
            // Xor with the xor of both pad values swaps 0xEC and 0x11, so pad bytes alternate.
            pad = pad xor (0xEC xor 0x11)
        }
        // bits.size is now exactly capacityBits, a multiple of 8, and the bits are packed most
        // significant first.
        val codewords = IntArray(bits.size / 8) { i ->
            var v = 0
            for (j in 0 until 8) v = (v shl 1) or (if (bits[i * 8 + j]) 1 else 0)
            v
        }
        return QrGrid(version).draw(addEccAndInterleave(version, codewords))
    }

    /**
     * Modules left for codewords in a symbol of this version: the whole grid minus the finders,
     * timing, alignment, format and, from version 7, version areas. Version 1 gives 208 (26
     * codewords), and version 2 gives 384 - 25 = 359 (44 codewords).
     */
    private fun rawDataModules(version: Int): Int {
        var result = (16 * version + 128) * version + 64
        if (version >= 2) {
            val numAlign = version / 7 + 2
            result -= (25 * numAlign - 10) * numAlign - 55
            if (version >= 7) result -= 36
        }
        return result
    }

    /**
     * For example, version 1 gives 26 - 10 x 1 = 16, and version 8 gives 242 - 22 x 4 = 154.
     */
    private fun dataCodewords(version: Int): Int =
        rawDataModules(version) / 8 - ECC_PER_BLOCK[version] * BLOCKS[version]

    /**
     * Splits data into blocks, where the last rawCodewords % numBlocks blocks hold one more data
     * codeword, appends each block's remainder and reads the blocks column by column. Version 8
     * has 242 codewords in 4 blocks, giving shortBlockLen 60 and 2 short blocks carrying 38, 38,
     * 39 and 39 data codewords plus 22 ECC each.
     */
    private fun addEccAndInterleave(version: Int, data: IntArray): IntArray {
        val numBlocks = BLOCKS[version]
        val eccLen = ECC_PER_BLOCK[version]
        val rawCodewords = rawDataModules(version) / 8
        val numShortBlocks = numBlocks - rawCodewords % numBlocks
        val shortBlockLen = rawCodewords / numBlocks
        val divisor = reedSolomonDivisor(eccLen)
        val blocks = ArrayList<IntArray>()
        var k = 0
        for (i in 0 until numBlocks) {
            val datLen = shortBlockLen - eccLen + (if (i < numShortBlocks) 0 else 1)
            val dat = data.copyOfRange(k, k + datLen)
            k += datLen
            val ecc = reedSolomonRemainder(dat, divisor)
            // Every block is sized as a long one so the columns line up; ECC always takes the last
            // eccLen slots.
            val block = IntArray(shortBlockLen + 1)
            dat.copyInto(block, 0)
            // Short blocks get a placeholder byte, skipped when interleaving.
            ecc.copyInto(block, shortBlockLen + 1 - eccLen)
            blocks.add(block)
        }
        val result = ArrayList<Int>(rawCodewords)
        for (i in 0 until shortBlockLen + 1) {
            for (j in blocks.indices) {
                // Column shortBlockLen - eccLen is the extra data slot that only long blocks
                // really fill; every other column takes all blocks.
                if (i != shortBlockLen - eccLen || j >= numShortBlocks) result.add(blocks[j][i])
            }
        }
        return result.toIntArray()
    }

    /**
     * Multiplies in GF(256) from the top bit of y down. Each step doubles z and reduces it by
     * 0x11D when it passes 8 bits, then adds x (by xor) if that bit of y is set.
     */
    private fun gfMultiply(x: Int, y: Int): Int {
        var z = 0
        for (i in 7 downTo 0) {
            z = (z shl 1) xor ((z ushr 7) * 0x11D)
            z = z xor (((y ushr i) and 1) * x)
        }
        return z
    }

    /**
     * Builds the generator polynomial, highest power first with its leading 1 left implicit. It
     * multiplies in one root per pass, the roots running 1, 2, 4 and so on, starting from the
     * constant 1 in the last slot.
     */
    private fun reedSolomonDivisor(degree: Int): IntArray {
        val result = IntArray(degree)
        result[degree - 1] = 1
        var root = 1
        for (i in 0 until degree) {
            for (j in 0 until degree) {
                result[j] = gfMultiply(result[j], root)
                if (j + 1 < degree) result[j] = result[j] xor result[j + 1]
            }
            root = gfMultiply(root, 0x02)
        }
        return result
    }

    /**
     * Long division of data by the divisor, one byte at a time. The remainder shifts left one slot
     * and the divisor, scaled by the leading factor, is xored in; the divisor.size bytes left form
     * the block's error correction.
     */
    private fun reedSolomonRemainder(data: IntArray, divisor: IntArray): IntArray {
        val result = IntArray(divisor.size)
        for (b in data) {
            val factor = b xor result[0]
            System.arraycopy(result, 1, result, 0, result.size - 1)
            result[result.size - 1] = 0
            for (i in result.indices) result[i] = result[i] xor gfMultiply(divisor[i], factor)
        }
        return result
    }

    /** The symbol of one version: function patterns, codewords, then the best of the eight masks. */
    private class QrGrid(private val version: Int) {
        /**
         * 21 modules for version 1, 4 more per version, 57 at version 10.
         */
        private val size = version * 4 + 17
        private val modules = Array(size) { BooleanArray(size) }
        /**
         * Cells of the fixed patterns, format and version areas, which drawCodewords and applyMask
         * leave untouched.
         */
        private val isFunction = Array(size) { BooleanArray(size) }

        /**
         * Masking is an xor, so each trial mask is applied again to undo it before the next one.
         * Format bits are redrawn per trial so the penalty counts them, then the best mask is
         * applied for good.
         */
        fun draw(codewords: IntArray): Array<BooleanArray> {
            drawFunctionPatterns()
            drawCodewords(codewords)
            var bestMask = 0
            var minPenalty = Int.MAX_VALUE
            for (mask in 0 until 8) {
                applyMask(mask)
                drawFormatBits(mask)
                val penalty = penalty()
                if (penalty < minPenalty) {
                    minPenalty = penalty
                    bestMask = mask
                }
                applyMask(mask)
            }
            applyMask(bestMask)
            drawFormatBits(bestMask)
            return modules
        }

        /**
         * Only fixed patterns go through set, and that is what fills isFunction.
         */
        private fun set(x: Int, y: Int, dark: Boolean) {
            modules[y][x] = dark
            isFunction[y][x] = true
        }

        private fun drawFunctionPatterns() {
            // Timing patterns on row and column 6; the finders drawn next overwrite the parts that
            // cross them.
            for (i in 0 until size) {
                set(6, i, i % 2 == 0)
                set(i, 6, i % 2 == 0)
            }
            drawFinder(3, 3)
            drawFinder(size - 4, 3)
            drawFinder(3, size - 4)
            val positions = alignmentPositions()
            val n = positions.size
            for (i in 0 until n) {
                for (j in 0 until n) {
                    // Skips the three corner positions that the finders occupy.
                    if ((i == 0 && j == 0) || (i == 0 && j == n - 1) || (i == n - 1 && j == 0)) continue
                    for (dy in -2..2) for (dx in -2..2) {
                        set(positions[i] + dx, positions[j] + dy, maxOf(Math.abs(dx), Math.abs(dy)) != 1)
                    }
                }
            }
            // Reserves the format cells as function cells before codewords are placed; draw
            // rewrites them per mask.
            drawFormatBits(0)
            drawVersion()
        }

        /**
         * Draws a finder centred at (x, y) together with its separator. Rings at distance 2 and 4
         * are light and the rest dark, with cells outside the grid clipped.
         */
        private fun drawFinder(x: Int, y: Int) {
            for (dy in -4..4) for (dx in -4..4) {
                val dist = maxOf(Math.abs(dx), Math.abs(dy))
                val xx = x + dx
                val yy = y + dy
                if (xx in 0 until size && yy in 0 until size) set(xx, yy, dist != 2 && dist != 4)
            }
        }

        /**
         * Alignment centres: 6 first, the last at size - 7, the others spaced step apart going
         * back. For version 7, numAlign is 3 and step is (28 + 6 + 1) / 4 * 2 = 16, giving 6, 22
         * and 38.
         */
        private fun alignmentPositions(): IntArray {
            if (version == 1) return IntArray(0)
            val numAlign = version / 7 + 2
            val step = (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2
            val result = IntArray(numAlign)
            result[0] = 6
            var pos = size - 7
            for (i in numAlign - 1 downTo 1) {
                result[i] = pos
                pos -= step
            }
            return result
        }

        /**
         * Forms a 15-bit word from 5 data bits and a 10-bit remainder of the division loop, xored
         * with 0x5412. One copy goes around the top-left finder, the other is split between the
         * top-right and bottom-left, and (8, size - 8) is always dark.
         */
        private fun drawFormatBits(mask: Int) {
            val data = (FORMAT_BITS_M shl 3) or mask
            var rem = data
            for (i in 0 until 10) rem = (rem shl 1) xor ((rem ushr 9) * 0x537)
            val bits = ((data shl 10) or rem) xor 0x5412
            fun bit(i: Int) = (bits ushr i) and 1 != 0
            for (i in 0..5) set(8, i, bit(i))
            set(8, 7, bit(6))
            set(8, 8, bit(7))
            set(7, 8, bit(8))
            for (i in 9 until 15) set(14 - i, 8, bit(i))
            for (i in 0 until 8) set(size - 1 - i, 8, bit(i))
            for (i in 8 until 15) set(8, size - 15 + i, bit(i))
            set(8, size - 8, true)
        }

        /**
         * From version 7 only: 6 version bits and a 12-bit remainder, written as two 3 x 6 blocks
         * by the top-right and bottom-left finders, each the transpose of the other.
         */
        private fun drawVersion() {
            if (version < 7) return
            var rem = version
            for (i in 0 until 12) rem = (rem shl 1) xor ((rem ushr 11) * 0x1F25)
            val bits = (version shl 12) or rem
            for (i in 0 until 18) {
                val bit = (bits ushr i) and 1 != 0
                val a = size - 11 + i % 3
                val b = i / 3
                set(a, b, bit)
                set(b, a, bit)
            }
        }

        /**
         * Places the bits most significant first in two-column strips from the right edge,
         * skipping function cells. Column 6 is skipped by moving to 5, and cells left after the
         * last bit stay light.
         */
        private fun drawCodewords(data: IntArray) {
            var i = 0
            var right = size - 1
            while (right >= 1) {
                if (right == 6) right = 5
                for (vert in 0 until size) {
                    for (j in 0 until 2) {
                        val x = right - j
                        // The first strip runs upward and the direction alternates with each strip
                        // after it.
                        val upward = ((right + 1) and 2) == 0
                        val y = if (upward) size - 1 - vert else vert
                        if (!isFunction[y][x] && i < data.size * 8) {
                            modules[y][x] = (data[i ushr 3] ushr (7 - (i and 7))) and 1 != 0
                            i++
                        }
                    }
                }
                right -= 2
            }
        }

        /**
         * Inverts each non-function cell where the mask's condition holds, so a second call with
         * the same mask restores the grid.
         */
        private fun applyMask(mask: Int) {
            for (y in 0 until size) for (x in 0 until size) {
                val invert = when (mask) {
                    0 -> (x + y) % 2 == 0
                    1 -> y % 2 == 0
                    2 -> x % 3 == 0
                    3 -> (x + y) % 3 == 0
                    4 -> (x / 3 + y / 2) % 2 == 0
                    5 -> x * y % 2 + x * y % 3 == 0
                    6 -> (x * y % 2 + x * y % 3) % 2 == 0
                    else -> ((x + y) % 2 + x * y % 3) % 2 == 0
                }
                if (invert && !isFunction[y][x]) modules[y][x] = !modules[y][x]
            }
        }

        /** The standard penalty: runs, 2x2 blocks, finder-like patterns and dark/light balance. */
        private fun penalty(): Int {
            var result = 0
            // Pass 0 scans rows and pass 1 scans columns, with a as the line and b as the position
            // along it.
            for (pass in 0 until 2) {
                for (a in 0 until size) {
                    var runColor = false
                    var runLength = 0
                    for (b in 0 until size) {
                        val dark = if (pass == 0) modules[a][b] else modules[b][a]
                        // A run of 5 same-coloured modules costs 3, and each module beyond that
                        // costs 1 more.
                        if (b > 0 && dark == runColor) {
                            runLength++
                            if (runLength == 5) result += 3 else if (runLength > 5) result++
                        } else {
                            runColor = dark
                            runLength = 1
                        }
                    }
                    // Looks for dark-light-dark-dark-dark-light-dark with four light modules after
                    // it (before) or before it (after); each match costs 40. Only windows lying
                    // wholly inside the line are checked.
                    for (b in 0..size - 11) {
                        var before = true
                        var after = true
                        val pattern = booleanArrayOf(true, false, true, true, true, false, true)
                        for (k in 0 until 7) {
                            val m1 = if (pass == 0) modules[a][b + k] else modules[b + k][a]
                            val m2 = if (pass == 0) modules[a][b + 4 + k] else modules[b + 4 + k][a]
                            if (m1 != pattern[k]) before = false
                            if (m2 != pattern[k]) after = false
                        }
                        for (k in 0 until 4) {
                            val light1 = if (pass == 0) modules[a][b + 7 + k] else modules[b + 7 + k][a]
                            val light2 = if (pass == 0) modules[a][b + k] else modules[b + k][a]
                            if (light1) before = false
                            if (light2) after = false
                        }
                        if (before) result += 40
                        if (after) result += 40
                    }
                }
            }
            // Each 2 x 2 block of one colour costs 3, and overlapping blocks count separately.
            for (y in 0 until size - 1) for (x in 0 until size - 1) {
                val c = modules[y][x]
                if (c == modules[y][x + 1] && c == modules[y + 1][x] && c == modules[y + 1][x + 1]) result += 3
            }
            var dark = 0
            for (row in modules) for (m in row) if (m) dark++
            val total = size * size
            // Counts the whole 5% steps by which the dark share strays from half, rounded up,
            // minus one. For example, 300 dark of 441 gives |6000 - 4410| = 1590, then (1590 +
            // 440) / 441 = 4, so k = 3 and the penalty rises by 30.
            val k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1
            result += maxOf(0, k) * 10
            return result
        }
    }
}
