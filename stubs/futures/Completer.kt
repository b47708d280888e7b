// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer (renamed futures.Completer): completes the
// future handed out for a callback (served ResolvableFuture does the work).
package futures

import androidx.concurrent.futures.ResolvableFuture

class Completer {
    @JvmField var tag: Any? = null
    @JvmField var future: SafeFuture? = SafeFuture()
    @JvmField var cancellationFuture: ResolvableFuture<Void>? = ResolvableFuture.create()
    @JvmField var attempted = false

    /** Completes the future with value; false when it was complete already. */
    fun set(value: Any?): Boolean {
        attempted = true
        val current = future
        val done = current != null && current.delegate.set(value)
        if (done) {
            tag = null
            future = null
            cancellationFuture = null
        }
        return done
    }

    class SafeFuture {
        @JvmField
        val delegate: ResolvableFuture<Any?> = ResolvableFuture.create()
    }
}
