package reporting

/**
 * Log line prefixes naming the object and the method a line comes from:
 * "ClassName#hashCode.method: message".
 */
object ErrorReport {
    private const val DEFAULT_MESSAGE = "Invoked"

    @JvmStatic
    fun format(owner: Any, method: String, message: String): String =
        "${owner.javaClass.simpleName}#${owner.hashCode()}.$method: $message"

    @JvmStatic
    fun formatMessage(owner: Any, method: String, message: String?): String = format(owner, method, message.toString())

    @JvmStatic
    fun build(owner: Any, method: String, message: String): String = format(owner, method, message)

    /** The line with the default message; [mask] tells which arguments were left out (2: the message). */
    @JvmStatic
    fun create(owner: Any, method: String, mask: Int): String = format(owner, method, DEFAULT_MESSAGE)

    @JvmStatic
    fun formatCall(owner: Any, method: String, mask: Int): String = create(owner, method, mask)

    @JvmStatic
    fun formatTag(owner: Any, method: String, mask: Int): String = create(owner, method, mask)
}
