// Stands in for a renamed Ktor internal (R9.f_2): a plugin's interceptor; each run hands the call to the plugin's handler.
package R9

import kotlin.coroutines.Continuation

class f_2(
    @JvmField val plugin: k_2,
    @JvmField val name: String,
    @JvmField val config: Pa.b_2,
    private val handler: Function2<*, *, *>,
    completion: Continuation<*>?
) : suspend (na.e_2, Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(context: na.e_2, subject: Any) {
        (handler as suspend (Any?) -> Any?).invoke(context.a)
    }
}
