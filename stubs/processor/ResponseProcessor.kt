// Stands in for a renamed logging-library internal: a file rule with a limit. Used as backup rule the limit is a size in
// bytes (reached: back the file up), as cleanup rule an age in ms (older: delete).
package processor

import defaults.FileRule
import java.io.File

class ResponseProcessor(@JvmField val mode: Int) : FileRule {
    @JvmField var limit: Long = 0L

    /** Set by the printer: true when this rule is the backup rule (limit in bytes), false for cleanup (limit in ms). */
    @JvmField var bySize: Boolean = false

    override fun applies(file: File, nowMillis: Long): Boolean =
        if (bySize) file.length() >= limit else nowMillis - file.lastModified() > limit
}
