// Stands in for a renamed Ktor internal: a server-side connection, disconnected when its handler completes.
package connection

interface ServerConnection {
    fun disconnect()
}
