// Stands in for a renamed holder of the kotlinx.coroutines IO dispatcher (coroutines.IoDispatcher): io and dispatcher are Dispatchers.IO.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatcher {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The current thread's loop of unconfined tasks. */
    @JvmStatic
    fun current(): UnconfinedLoop = UnconfinedLoop.current()
}
