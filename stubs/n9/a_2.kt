// Stands in for a renamed kotlinx.coroutines helper (n9.a_2): k runs a block in a new coroutine scope.
package n9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object a_2 {
    @JvmStatic
    suspend fun k(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }
}
