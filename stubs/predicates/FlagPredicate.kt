// Stands in for a renamed library helper: a filter chosen by kind. Kind 3: a cookie pair is kept unless [flag] is set
// and its name starts with "$" (a reserved attribute such as $Version); other kinds keep every value.
package predicates

class FlagPredicate(private val kind: Int, private val flag: Boolean) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        3 -> !(flag && (value as Pair<*, *>).first.toString().startsWith("$"))
        else -> true
    }
}
