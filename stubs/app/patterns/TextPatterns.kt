// Stands in for a renamed pattern holder (app.patterns.TextPatterns): splits text at line breaks.
package app.patterns

import java.util.regex.Pattern

object TextPatterns {
    @JvmField
    val pattern: Pattern = Pattern.compile("\r\n|\r|\n")
}
