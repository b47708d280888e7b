// Stands in for a renamed server internal: a received request and its headers.
package request

class IncomingRequest(private val headers: Headers) {
    fun headers(): Headers = headers

    class Headers(private val values: Map<String, List<String>>) {
        /** Every value of the header, case-insensitive name; null when the request has none. */
        fun getAll(name: String): List<String>? =
            values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    }
}
