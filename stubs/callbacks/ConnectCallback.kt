// Stands in for a renamed AndroidAsync internal (callbacks.ConnectCallback).
package callbacks

import async.AsyncSocket

fun interface ConnectCallback {
    fun onConnectCompleted(e: Exception?, socket: AsyncSocket?)
}
