// Stands in for kotlinx.coroutines' ContextScope (renamed contexts.ContextWrapper): a CoroutineScope over a context; kind is
// the role the caller gave it.
package contexts

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextWrapper(override val coroutineContext: CoroutineContext, val kind: Int) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
