// Stands in for a renamed Ktor internal: a handle on a session's resources, released when its handler completes.
package session

interface SessionHandle {
    fun release()
}
