// Stands in for a renamed Ktor internal (app.net.AddressUtils): the peer address of a request.
package app.net

import app.server.CallRequest

object AddressUtils {
    @JvmStatic
    fun remoteAddress(request: CallRequest): String = request.remoteHost
}
