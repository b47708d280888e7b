// Stands in for a renamed immutable-list copy (app.collections.ItemList): unmodifiable copies of a collection.
package app.collections

import java.util.Collections

object ItemList {
    @JvmStatic
    fun <T> collectValues(values: Iterable<T>): List<T> = Collections.unmodifiableList(values.toList())

    @JvmStatic
    fun <T> collectItems(items: Collection<T>): List<T> = Collections.unmodifiableList(ArrayList(items))
}
