package app.throwable

/**
 * Adds suppressed exceptions through reflection when the runtime offers Throwable.addSuppressed.
 */
open class ThrowableSuppressor() {

    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when addSuppressed was not found. When it was found, the exception is
        // attached to cause.
        SuppressedAccess.addSuppressedMethod?.invoke(cause, exception)
    }
}
