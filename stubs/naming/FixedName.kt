// Stands in for a renamed logging-library internal: a log file name that never changes.
package naming

/** Names the file a log line goes to. */
interface NameRule {
    fun fileName(logLevel: Int, timeMillis: Long): String
}

class FixedName(private val name: String) : NameRule {
    override fun fileName(logLevel: Int, timeMillis: Long): String = name
}
