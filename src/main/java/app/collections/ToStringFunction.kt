package app.collections

/**
 * Maps an element to its string form; used by [IdentitySet.toString].
 */
object ToStringFunction : (Any?) -> String {
    /**
     * Throws NullPointerException for a null element.
     */
    override fun invoke(p1: Any?): String = p1!!.toString()
}
