// Stands in for a renamed Ktor internal (app.http.core.ResponseTypes): the content types the server answers with.
package app.http.core

import app.server.ContentType

object ResponseTypes {
    @JvmField
    val document = ContentType("text", "html")

    @JvmField
    val resource = ContentType("application", "octet-stream")
}
