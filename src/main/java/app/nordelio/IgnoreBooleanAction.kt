package app.nordelio

/**
 * Callback that ignores its boolean argument.
 */
 class IgnoreBooleanAction: (Boolean) -> Unit {
    /**
     * A single shared instance is enough because the action holds no state.
     */
    companion object {
        val INSTANCE = IgnoreBooleanAction()

    }

    /**
     * The result is deliberately discarded.
     */
    override fun invoke(result: Boolean) {

    }
}
