// Stands in for a renamed Ktor internal (T9.a_2): the block that lets a pipeline run go on (proceed).
package T9

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class a_2(private val context: na.e_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = context.proceed()
}
