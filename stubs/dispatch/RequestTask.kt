// Stands in for a renamed async HTTP task (dispatch.RequestTask): runs one request of a client on the client's thread.
package dispatch

import com.google.gson.internal.e_2
import http.RequestBuilder
import http.RequestConfig
import http.RequestListener

class RequestTask(
    private val config: RequestConfig,
    private val request: RequestBuilder,
    private val redirectCount: Int,
    private val listener: RequestListener,
    private val handler: e_2
) : Runnable {
    override fun run() {
        config.execute(request, redirectCount, listener, handler)
    }
}
