/*
 * A single shared fold step that adds one context element to an accumulated CoroutineContext with
 * plus.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class PlusAccumulator : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return acc.plus(element)
    }

    companion object {
        @JvmField
        val Instance = PlusAccumulator()
    }
}
