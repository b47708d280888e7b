// Stands in for a renamed server-side access rule (app.http.AccessPolicy): which peers get the real answer.
package app.http

class AccessPolicy(@JvmField val locked: Boolean, @JvmField val allowedAddresses: Set<String>) {
    /** True when the peer at [address] is allowed; [port] is the local port the request came on. */
    fun permits(address: String, port: Int): Boolean = address in allowedAddresses
}
