// Stands in for a renamed kotlinx.coroutines internal (hc.E_2): b = the number of thread-context elements in a context.
package hc

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object E_2 {
    @JvmStatic
    fun b(context: CoroutineContext): Any = context.fold(0) { count, element ->
        if (element is ThreadContextElement<*>) count + 1 else count
    }
}
