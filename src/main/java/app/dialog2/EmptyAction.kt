/*
 * Supplies do-nothing callbacks: invoke does nothing for any type, and the companion holds three
 * shared instances with types 0, 1 and 2.
 */
package app.dialog2

class EmptyAction(val type: Int): () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }
    companion object {
        val DEFAULT_ACTION = EmptyAction(0)
        val ALT_ACTION = EmptyAction(1)
        val THIRD_ACTION = EmptyAction(2)
    }
}
