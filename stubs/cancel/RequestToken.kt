// Stands in for a renamed async HTTP future (cancel.RequestToken): the caller's handle on a request; cancelling it cancels the request it is attached to.
package cancel

import http.RequestListener

class RequestToken {
    @Volatile
    private var request: RequestListener? = null

    @Volatile
    var isCancelled: Boolean = false
        private set

    fun attach(listener: RequestListener) {
        request = listener
        if (isCancelled) listener.cancel()
    }

    fun cancel() {
        isCancelled = true
        request?.cancel()
    }
}
