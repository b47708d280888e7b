// Stands in for Kotlin's renamed MutableCollection.addAll(Iterable) helper (lists.PreferencesException).
package lists

object PreferencesException {
    @JvmStatic
    fun <T> addAll(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean = destination.addAll(elements)
}
