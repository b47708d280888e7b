// Stands in for a renamed library helper (functions.IndexedFunction): a function object whose role is set by kind.
package functions

/** Gives the value of its target: the target's own result when the target is a function. */
class IndexedFunction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val function = target as? Function0<*>
            ?: throw UnsupportedOperationException("IndexedFunction kind $kind has no value for ${target?.javaClass?.name}")
        return function.invoke()
    }
}
