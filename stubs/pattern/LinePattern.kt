// Stands in for a renamed logging-library internal: a line format such as "{d} {l}/{t}: {m}" and its tokens.
package pattern

import java.util.regex.Pattern

class LinePattern {
    @JvmField var pattern: String = ""
    @JvmField var tokens: List<PatternToken> = emptyList()

    /** The pattern with each token's braces replaced by its value. */
    fun format(timeMillis: Long, logLevel: Int, tag: String, message: String): String {
        var line = pattern
        for (token in tokens) {
            line = line.replace(token.wrapped, token.valueOf(timeMillis, logLevel, tag, message))
        }
        return line
    }

    companion object {
        /** A name written in braces; group 1 is the name. */
        @JvmField val PARAMETER_PATTERN: Pattern = Pattern.compile("\\{([^{}]*)\\}")
    }
}
