// Stands in for a renamed Ktor internal (app.server.ContentType): a media type, e.g. text/html.
package app.server

class ContentType(@JvmField val contentType: String, @JvmField val contentSubtype: String) {
    override fun toString(): String = "$contentType/$contentSubtype"
}
