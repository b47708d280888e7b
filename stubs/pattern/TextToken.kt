// Stands in for a renamed logging-library internal: a text part of a line, 1 = the tag, 0 = the message.
package pattern

class TextToken(private val which: Int, wrapped: String) : PatternToken(wrapped) {
    override fun valueOf(timeMillis: Long, logLevel: Int, tag: String, message: String): String =
        if (which == 1) tag else message
}
