// Stands in for a renamed Ktor internal (V9.j_2): the scope a server handles its connections in.
package V9

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class j_2(override val coroutineContext: CoroutineContext) : CoroutineScope
