// Stands in for a renamed AndroidAsync internal (future.ResultFuture): a future completed once with an error or a result.
package future

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

class ResultFuture {
    private val done = CountDownLatch(1)
    private var error: Exception? = null
    private var result: Any? = null

    /** Completes the future; false when it was already complete. */
    fun complete(e: Exception?, value: Any?): Boolean {
        synchronized(this) {
            if (done.count == 0L) {
                return false
            }
            error = e
            result = value
            done.countDown()
        }
        return true
    }

    fun get(): Any? {
        done.await()
        error?.let { throw ExecutionException(it) }
        return result
    }
}
