// Stands in for a renamed kotlinx.coroutines internal (L0.i_2): a flow whose values a block emits (flow { }).
package L0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class i_2(private val block: suspend (FlowCollector<Any?>) -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        block(collector)
    }
}
