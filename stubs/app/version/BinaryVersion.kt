// Stands in for Kotlin metadata's BinaryVersion (renamed app.version.BinaryVersion): a version given as numbers, major first.
package app.version

abstract class BinaryVersion(vararg numbers: Int) {
    private val numbers: IntArray = numbers

    val major: Int = numbers.getOrNull(0) ?: UNKNOWN
    val minor: Int = numbers.getOrNull(1) ?: UNKNOWN

    override fun toString(): String = if (numbers.isEmpty()) "unknown" else numbers.joinToString(".")

    companion object {
        private const val UNKNOWN = -1
    }
}
