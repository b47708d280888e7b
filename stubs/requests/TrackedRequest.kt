// Stands in for Glide's renamed Request (requests.TrackedRequest): a load that can be started, cleared and asked about its state.
package requests

interface TrackedRequest {
    fun start()
    fun clear()
    fun isRunning(): Boolean
    fun isFinished(): Boolean
    fun isCleared(): Boolean
}
