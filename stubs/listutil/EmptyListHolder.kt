// Stands in for Kotlin's empty list object under the renamed name listutil.EmptyListHolder.
package listutil

object EmptyListHolder {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
