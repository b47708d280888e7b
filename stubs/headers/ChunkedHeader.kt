// Stands in for a renamed Ktor header helper (headers.equalsChunked): whether a header value equals a token, ignoring case.
package headers

fun equalsChunked(value: CharSequence, token: String): Boolean = value.toString().equals(token, ignoreCase = true)
