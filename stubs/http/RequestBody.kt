// Stands in for OkHttp's RequestBody (renamed http.RequestBody): the content type and bytes a request sends.
package http

open class RequestBody(val contentType: String?, val content: ByteArray)
