// Stands in for a renamed Ktor socket address (addresses.NetworkAddress): the served io.ktor.network.sockets.SocketAddress.
package addresses

typealias NetworkAddress = io.ktor.network.sockets.SocketAddress
