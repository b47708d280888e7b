package app.tabs

import androidx.fragment.app.Fragment
import items.SortableItem
import kotlin.jvm.internal.Lambda

/** One-argument lambda whose behaviour is picked by [kind]. */
class SwitchLambda(
    private val kind: Int,
    private val function: ((Any?) -> Any?)?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val function = this.function
        when (kind) {
            0 -> {
                // Hands the fragment to the callback, if one is set.
                val fragment = arg as Fragment?
                if (function != null) {
                    // With a callback set, a null fragment throws here.
                    function.invoke(fragment!!)
                }
                return Unit
            }
            1 -> {
                val item = arg as SortableItem
                // Kind 1 needs a callback, and its result is returned as text.
                return function!!.invoke(item).toString()
            }
            else -> {
                // Keeps the transformed exception only if it still carries the original message.
                val e = arg as Throwable
                // Any failure gives null, whether the callback is missing, throws, or returns no
                // Throwable.
                return runCatching {
                    val copy = function!!.invoke(e) as Throwable
                    if (e.message != copy.message && copy.message != e.toString()) null else copy
                }.getOrNull()
            }
        }
    }
}
