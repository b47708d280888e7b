package app.core

/** A callback that does nothing, for launches with nothing to do once the screen is started. */
class EmptyCallback private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = EmptyCallback()
    }
}
