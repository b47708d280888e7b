// Stands in for a renamed Kotlin collections helper (lists.ArrayLookup): the array element at an index, or null when the array is null or the index is out of range.
package lists

object ArrayLookup {
    @JvmStatic
    fun elementAtOrNull(index: Int, array: Array<*>?): Any? = array?.getOrNull(index)
}
