// Stands in for a renamed kotlinx.coroutines internal (coroutines.HeadersImpl): a job that runs its registered
// completion handlers once, with the cause (null when it completed normally).
package coroutines

import java.util.concurrent.CopyOnWriteArrayList

class HeadersImpl : Headers {
    private val handlers = CopyOnWriteArrayList<(Any?) -> Any?>()

    @Volatile
    private var done = false

    private var cause: Throwable? = null

    override val isCompleted: Boolean
        get() = done

    /** Runs [handler] at completion, or at once when already complete. */
    fun register(handler: (Any?) -> Any?) {
        synchronized(this) {
            if (!done) {
                handlers.add(handler)
                return
            }
        }
        handler(cause)
    }

    override fun complete(cause: Throwable?): Boolean {
        synchronized(this) {
            if (done) {
                return false
            }
            done = true
            this.cause = cause
        }
        for (handler in handlers) {
            handler(cause)
        }
        handlers.clear()
        return true
    }
}
