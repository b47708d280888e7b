// Stands in for a renamed list builder (app.collections.ItemListFactory): a list of the given items.
package app.collections

object ItemListFactory {
    @JvmStatic
    fun <T> create(vararg items: T): List<T> = items.toList()
}
