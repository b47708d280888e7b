// Stands in for OkHttp's MediaType under a renamed package (httpbody.ContentType): the served class.
package httpbody

typealias ContentType = okhttp3.MediaType
