// Stands in for OkHttp's byte-string request body under a renamed package (httpbody.BytesRequestBody).
package httpbody

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class BytesRequestBody(private val type: MediaType?, private val content: ByteString) : RequestBody() {
    override fun contentType(): MediaType? = type

    override fun contentLength(): Long = content.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content)
    }
}
