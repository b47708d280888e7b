// Stands in for a renamed HTTP message header block (message.MessageBuilder): header lines by name, in the order added.
package message

class MessageBuilder {
    private val lines = ArrayList<Pair<String, String>>()

    /** The header block itself (the builders hand it out under this name). */
    fun headers(): MessageBuilder = this

    /** Adds a header line; with [validate], a name or value holding a line break is refused. */
    fun append(name: String, value: String, validate: Boolean): MessageBuilder {
        if (validate) {
            require(name.isNotEmpty() && name.none { it == '\r' || it == '\n' || it == ':' }) { "bad header name: $name" }
            require(value.none { it == '\r' || it == '\n' }) { "bad header value for $name" }
        }
        lines.add(name to value.trim())
        return this
    }

    /** The values of [name], compared without case. */
    fun values(name: String): List<String> = lines.filter { it.first.equals(name, ignoreCase = true) }.map { it.second }

    /** Every header line, "Name: value". */
    override fun toString(): String = lines.joinToString("\r\n") { "${it.first}: ${it.second}" }
}
