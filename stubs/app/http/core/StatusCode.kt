// Stands in for a renamed Ktor internal (app.http.core.StatusCode): an HTTP status.
package app.http.core

class StatusCode(@JvmField val value: Int, @JvmField val description: String) {
    override fun toString(): String = "$value $description"

    companion object {
        @JvmField
        val serverError = StatusCode(500, "Internal Server Error")
    }
}
