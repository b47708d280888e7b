// Stands in for a renamed Ktor internal (U9.m_2): an engine; f is the context its requests are handled in.
package U9

import kotlin.coroutines.CoroutineContext

open class m_2(@JvmField val f: CoroutineContext) {
    /** Answers one request; set by whoever runs the engine. */
    @JvmField
    var requestHandler: (suspend (L9.O_2, V9.j_2) -> Unit)? = null
}
