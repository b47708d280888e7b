// Stands in for renamed Ktor socket addresses (sockets.HostPortAddress, sockets.UnixSocketPath): the served host/port and Unix socket addresses.
package sockets

typealias HostPortAddress = io.ktor.network.sockets.InetSocketAddress

typealias UnixSocketPath = io.ktor.network.sockets.UnixSocketAddress
