// Stands in for a renamed Ktor internal: a socket closed when its handler completes.
package sockets

typealias ClosableSocket = java.io.Closeable
