// Stands in for Kotlin's renamed listOf(element) (lists.SingletonLists).
package lists

object SingletonLists {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}
