// Stands in for kotlinx.coroutines' renamed CoroutineScope(context) factory (scopes.ScopeFactory).
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
