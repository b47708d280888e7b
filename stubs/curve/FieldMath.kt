// Stands in for a renamed Tink Ed25519 internal (curve.FieldMath): arithmetic in GF(2^255 - 19) on ten-limb elements.
package curve

import java.math.BigInteger

/** Limbs alternate 26 and 25 bits (radix 2^25.5), limb i starting at bit SHIFTS[i]. */
object FieldMath {
    private val P: BigInteger = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
    private val SHIFTS = intArrayOf(0, 26, 51, 77, 102, 128, 153, 179, 204, 230)

    private fun toBig(limbs: LongArray): BigInteger {
        var value = BigInteger.ZERO
        for (i in 0 until 10) {
            value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(SHIFTS[i]))
        }
        return value
    }

    /** out = a * b, reduced; out may be a or b. */
    @JvmStatic
    fun multiply(out: LongArray, a: LongArray, b: LongArray) {
        val product = toBig(a).multiply(toBig(b)).mod(P)
        for (i in 0 until 10) {
            val width = if (i % 2 == 0) 26 else 25
            out[i] = product.shiftRight(SHIFTS[i]).and(BigInteger.ONE.shiftLeft(width).subtract(BigInteger.ONE)).toLong()
        }
    }
}
