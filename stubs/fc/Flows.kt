// Stands in for renamed kotlinx.coroutines flow classes (package fc): e_2 = FlowCollector (a = emit), c_2 = the
// distinct-until-changed flow (d = key selector, e = equivalence), p_2 = the catch operator's flow.
package fc

import gc.t_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

interface e_2<T> : FlowCollector<T> {
    suspend fun a(value: T)

    override suspend fun emit(value: T) = a(value)
}

class c_2<T>(
    @JvmField val b: Flow<T>,
    @JvmField val d: Function1<T, Any?>,
    @JvmField val e: Function2<Any?, Any?, Boolean>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var previous: Any? = t_2.a
        b.collect { value ->
            val key = d.invoke(value)
            if (previous === t_2.a || !e.invoke(previous, key)) {
                previous = key
                collector.emit(value)
            }
        }
    }
}

class p_2<T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.catch(action).collect(collector)
}
