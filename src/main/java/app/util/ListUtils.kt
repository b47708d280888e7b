package app.util

import app.cast.DeviceInfo

/** List helpers for adapters and logs. */
object ListUtils {
    @JvmStatic
    fun <T> copyToArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /** Sorts the device rows in place by the name they show; rows of one name keep the order they were found in. */
    @JvmStatic
    fun sort(items: MutableList<DeviceInfo>) {
        items.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name.orEmpty() })
    }

    @JvmStatic
    fun reorder(items: MutableList<DeviceInfo>) = sort(items)

    /** The first element, or null for an empty list. */
    @JvmStatic
    fun <T> elementOrNull(items: List<T>): T? = items.firstOrNull()

    /** "[a, b, c]" over a copy of [items]. */
    @JvmStatic
    fun formatList(items: Collection<*>): String = ArrayList(items).toString()
}
