// Stands in for a renamed kotlinx.coroutines select clause callback (selects.ResultCallback): takes the result.
package selects

fun interface ResultCallback {
    fun deliver(result: Any?)
}
