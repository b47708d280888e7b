// Stands in for renamed kotlinx.coroutines flow internals (package gc): t_2.a = the "no value yet" marker, C_2 = the
// emit step a collector runs in another context (a suspend (value) -> Unit in its compiled two-argument form).
package gc

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object t_2 {
    @JvmField
    val a: Any = Any()
}

class C_2(
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val emit: suspend () -> Unit = { collector.emit(value) }
        @Suppress("UNCHECKED_CAST")
        return emit.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
