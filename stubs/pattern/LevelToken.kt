// Stands in for a renamed logging-library internal: the level of a line, as a letter ("D") or, with [longName], a word ("DEBUG").
package pattern

class LevelToken(wrapped: String, private val longName: Boolean) : PatternToken(wrapped) {
    override fun valueOf(timeMillis: Long, logLevel: Int, tag: String, message: String): String {
        val name = when (logLevel) {
            2 -> "VERBOSE"
            3 -> "DEBUG"
            4 -> "INFO"
            5 -> "WARN"
            6 -> "ERROR"
            7 -> "ASSERT"
            else -> "LEVEL$logLevel"
        }
        return if (longName) name else name.substring(0, 1)
    }
}
