/*
 * Supplies random request codes as a no-argument function.
 */
package activityresult

import kotlin.jvm.internal.Lambda

import random.RandomSource

object RequestCodeSupplier

    : Lambda<Int>(

    0

), () -> Int {

    // Random request code, never below 65536
    override fun invoke() : Int {

        // The largest draw, 2147418111 plus 65536, is exactly Int.MAX_VALUE, so the sum cannot
        // overflow.
        return RandomSource.defaultRandom.nextInt(2147418112) + 65536

    }

}
