package app.state

import java.net.InetAddress

/**
 * The states and failures the mirroring service, its HTTP server and its screen capture report to
 * each other.
 */
sealed class ServiceState {
    override fun toString(): String = javaClass.simpleName
}

/** Mirroring has ended: the capture or the service stopped. */
object NotificationDismissed : ServiceState()

/** The HTTP server failed for a reason other than its address. */
object NotificationPostError : ServiceState()

/** The HTTP server could not bind its address or port (a [java.net.BindException]). */
object BindAddressError : ServiceState()

/** A request failed inside the server while it was being answered. */
object InternalFailure : ServiceState()

/** One local address the HTTP server listens on, with the name of its network interface. */
data class InetAddressEntry(val interfaceName: String, val address: InetAddress)
