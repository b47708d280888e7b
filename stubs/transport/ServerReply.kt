// Stands in for a renamed server internal: a reply and the address (scheme) it answers.
package transport

class ServerReply(@JvmField val origin: Origin) {
    class Origin(private val scheme: String) {
        fun scheme(): String = scheme
    }
}
