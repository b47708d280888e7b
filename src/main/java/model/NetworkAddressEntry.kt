package model

import java.net.InetAddress

/** An address of a network interface, with the interface's display name. */
data class NetworkAddressEntry(val interfaceName: String, val address: InetAddress)
