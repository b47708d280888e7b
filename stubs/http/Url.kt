// Stands in for OkHttp's HttpUrl (renamed http.Url): a request URL, printed as written.
package http

class Url(private val url: String) {
    override fun toString(): String = url

    override fun equals(other: Any?): Boolean = other is Url && other.url == url

    override fun hashCode(): Int = url.hashCode()
}
