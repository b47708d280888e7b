// Stands in for a renamed kotlinx.coroutines internal (coroutines.DispatcherPool): DEFAULT runs tasks on the default dispatcher.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DispatcherPool(private val dispatcher: CoroutineDispatcher) {
    fun dispatchTask(context: CoroutineContext, task: Runnable) {
        dispatcher.dispatch(context, task)
    }

    companion object {
        @JvmField
        val DEFAULT = DispatcherPool(Dispatchers.Default)
    }
}
