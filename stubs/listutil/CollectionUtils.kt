// Stands in for a renamed collection helper (listutil.CollectionUtils): a copy of a collection to iterate while it may change.
package listutil

object CollectionUtils {
    @JvmStatic
    fun <T> snapshot(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
