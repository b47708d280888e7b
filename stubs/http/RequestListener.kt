// Stands in for a renamed async HTTP response future (http.RequestListener): the state of one request run by a RequestConfig; cancel stops its delivery.
package http

class RequestListener(@JvmField val config: RequestConfig) {
    @Volatile
    var isCancelled: Boolean = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
