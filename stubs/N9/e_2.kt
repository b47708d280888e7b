// Stands in for a renamed Ktor internal (N9.e_2): a response body with no content, only a status (c()).
package N9

abstract class e_2 : app.http.content.OutgoingContent() {
    abstract fun c(): K9.y_2
}
