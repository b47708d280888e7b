// Stands in for kotlinx.coroutines' renamed Dispatchers (dispatch.AppDispatchers): io = Dispatchers.IO.
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    @JvmStatic
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
