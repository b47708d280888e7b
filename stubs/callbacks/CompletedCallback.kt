// Stands in for a renamed AndroidAsync internal (callbacks.CompletedCallback).
package callbacks

fun interface CompletedCallback {
    fun onCompleted(e: Exception?)
}
