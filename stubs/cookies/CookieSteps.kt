// Stands in for a renamed server internal: the steps turning Cookie header matches into name/value pairs.
package cookies

object CookieSteps {
    /** A CookieSyntax.PAIR_REGEX match as (name, raw value). */
    @JvmField
    val TO_PAIR: (MatchResult) -> Pair<String, String> = { match ->
        Pair(match.groups[2]?.value ?: "", match.groups[4]?.value?.trim() ?: "")
    }

    /** The value without surrounding double quotes. */
    @JvmField
    val STRIP_QUOTES: (Pair<String, String>) -> Pair<String, String> = { pair ->
        val value = pair.second
        if (value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            Pair(pair.first, value.substring(1, value.length - 1))
        } else {
            pair
        }
    }
}
