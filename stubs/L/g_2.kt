// Stands in for a renamed library helper (L.g_2): a comparator chosen by kind. Kind 10 orders pairs by their first
// value (a graph's points by time); other kinds order comparable values themselves.
package L

class g_2(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        val left = if (kind == 10) (a as Pair<*, *>).first else a
        val right = if (kind == 10) (b as Pair<*, *>).first else b
        return compareValues(left as Comparable<Any>?, right as Comparable<Any>?)
    }
}
