// Stands in for a renamed logging-library internal: one "{name}" part of a line format.
package pattern

abstract class PatternToken(@JvmField val wrapped: String) {
    abstract fun valueOf(timeMillis: Long, logLevel: Int, tag: String, message: String): String
}
