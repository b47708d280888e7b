// Stands in for Kotlin's lazy() under the renamed name lazyinit.LazyFactory: a synchronized lazy value from an initializer.
package lazyinit

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
