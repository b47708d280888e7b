// Stands in for a renamed HTTP request builder (http.RequestBuilder) with two constructors: (kind) an OkHttp-style
// Request.Builder (url, method, body, tags, headers); (uri, method) an AndroidAsync-style request (uri, method, timeout,
// headers).
package http

import android.net.Uri

class RequestBuilder {
    @JvmField val kind: Int
    @JvmField var uri: Uri? = null
    @JvmField var url: Url? = null
    @JvmField var method: String? = null
    @JvmField var body: RequestBody? = null
    @JvmField var tags: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField var headers: Headers.Builder = Headers.Builder()
    @JvmField var timeout: Int = 0

    constructor(kind: Int) {
        this.kind = kind
        this.method = "GET"
    }

    constructor(uri: Uri, method: String) {
        this.kind = 1
        this.uri = uri
        this.method = method
    }
}
