package app.util

/** Pieces of the support e-mail body. */
object EmailBodyBuilder {
    /** Appends [text] and then [separator] to [builder], and returns it. */
    @JvmStatic
    fun appendWithNewline(builder: StringBuilder, text: String, separator: Char): StringBuilder =
        builder.append(text).append(separator)
}
