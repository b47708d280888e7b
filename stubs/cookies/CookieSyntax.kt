// Stands in for a renamed server internal: the syntax of a Cookie request header ("a=1; b=\"2\"").
package cookies

object CookieSyntax {
    /** One name=value pair; group 1 the name, group 2 the value (maybe quoted). */
    @JvmField
    val PAIR_REGEX: Regex = Regex("(^|;)\\s*([^;=\\{\\}\\s]+)\\s*(=\\s*(\"[^\"]*\"|[^;]*))?")
}
