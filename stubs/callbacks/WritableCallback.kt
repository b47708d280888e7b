// Stands in for a renamed AndroidAsync internal (callbacks.WritableCallback).
package callbacks

fun interface WritableCallback {
    fun onWriteable()
}
