// Stands in for a renamed logging-library internal: the default file rules (file named "log", never backed up, never deleted).
package defaults

import naming.NameRule
import java.io.File

/** Decides, for a log file, whether it is backed up (before a write) or deleted (at cleanup). */
interface FileRule {
    fun applies(file: File, nowMillis: Long): Boolean
}

class DefaultRule : NameRule, FileRule {
    override fun fileName(logLevel: Int, timeMillis: Long): String = "log"

    override fun applies(file: File, nowMillis: Long): Boolean = false
}
