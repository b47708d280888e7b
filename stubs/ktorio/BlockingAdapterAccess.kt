// Reaches ktor-io's package-private BlockingAdapter (io.ktor.utils.io.jvm.javaio) for the one member the app's
// dispatcher uses: its `end` continuation, read through the class's own accessor.
package ktorio

import kotlin.coroutines.Continuation

object BlockingAdapterAccess {
    @Suppress("UNCHECKED_CAST")
    fun end(adapter: Any): Continuation<Unit> {
        val type = Class.forName("io.ktor.utils.io.jvm.javaio.BlockingAdapter")
        val getter = type.getMethod("access\$getEnd\$p", type).apply { isAccessible = true }
        return getter.invoke(null, adapter) as Continuation<Unit>
    }
}
