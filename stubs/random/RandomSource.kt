// Stands in for the renamed Kotlin random source holder (random.RandomSource): the default random generator.
package random

import kotlin.random.Random

object RandomSource {
    @JvmField
    val defaultRandom: Random = Random.Default
}
