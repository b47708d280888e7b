// Stands in for a renamed Ktor internal: a client connection's session, finished when its handler completes.
package session

interface ConnectionSession {
    fun finish()
}
