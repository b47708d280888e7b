// Stands in for a renamed kotlinx.coroutines internal (coroutines.ThemeColors): the context element a yield adds, which an unconfined dispatcher marks
// (wasUnconfined) when it did not dispatch.
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ThemeColors(key: CoroutineContext.Key<ThemeColors>) : AbstractCoroutineContextElement(key) {
    @JvmField
    var wasUnconfined: Boolean = false

    companion object {
        @JvmField
        val KEY = object : CoroutineContext.Key<ThemeColors> {}
    }
}
