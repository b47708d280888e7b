// Stands in for a renamed server internal: the URL schemes the server knows, by name.
package schemes

object SchemeLookup {
    /** The scheme's default port, or null for a scheme this server does not speak. */
    @JvmStatic
    fun find(name: String): Int? = when (name.lowercase()) {
        "http", "ws" -> 80
        "https", "wss" -> 443
        else -> null
    }
}
