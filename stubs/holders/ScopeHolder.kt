// Stands in for a renamed kotlinx.coroutines lambda (holders.ScopeHolder, kind 7): on cancellation, hands an element that was never delivered to its
// handler; a failure of the handler goes to the context's exception handler.
package holders

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

class ScopeHolder(
    private val handler: (Any?) -> Unit,
    private val element: Any?,
    private val context: CoroutineContext,
    private val kind: Int
) : (Throwable) -> Unit {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(cause: Throwable) {
        try {
            handler(element)
        } catch (e: Throwable) {
            handleCoroutineException(context, RuntimeException("Exception in undelivered element handler for $element", e))
        }
    }
}
