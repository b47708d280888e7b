// Stands in for renamed Ktor status constants (http.StatusCode): the three statuses the server answers with its own
// status pages.
package http

import io.ktor.http.HttpStatusCode

object StatusCode {
    @JvmField
    val firstHandledStatus: HttpStatusCode = HttpStatusCode.NotFound

    @JvmField
    val secondHandledStatus: HttpStatusCode = HttpStatusCode.Forbidden

    @JvmField
    val thirdHandledStatus: HttpStatusCode = HttpStatusCode.MethodNotAllowed
}
