// Stands in for a renamed library helper (deferred.LazyValues): a value computed on first use.
package deferred

object LazyValues {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
