package app.util

import java.util.Collections

/** List helpers for adapters and logs. */
object ListUtils {
    @JvmStatic
    fun <T> copyToArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /** Sorts [items] in place by their natural order. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sort(items: MutableList<*>) {
        Collections.sort(items as MutableList<Comparable<Any>>)
    }

    @JvmStatic
    fun reorder(items: MutableList<*>) = sort(items)

    /** The first element, or null for an empty list. */
    @JvmStatic
    fun <T> elementOrNull(items: List<T>): T? = items.firstOrNull()

    /** "[a, b, c]" over a copy of [items]. */
    @JvmStatic
    fun formatList(items: Collection<*>): String = ArrayList(items).toString()
}
