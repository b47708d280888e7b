// Stands in for a renamed Ktor internal (U9.e_2): the block that handles one request on an engine.
package U9

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class e_2(
    private val request: L9.O_2,
    private val engine: m_2,
    private val scope: V9.j_2,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        engine.requestHandler?.invoke(request, scope)
    }
}
