// Stands in for media3's renamed PlayerMessage (player.PlayerMessage): a typed payload for a target, marked processed once handled.
package player

class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {

    fun interface Target {
        @Throws(PlaybackException::class)
        fun handleMessage(messageType: Int, message: Any?)
    }

    private var processed = false
    private var delivered = false

    /** Records the outcome and wakes any thread waiting in [blockUntilDelivered]. */
    @Synchronized
    fun markAsProcessed(isDelivered: Boolean) {
        delivered = delivered or isDelivered
        processed = true
        (this as java.lang.Object).notifyAll()
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun blockUntilDelivered(): Boolean {
        while (!processed) (this as java.lang.Object).wait()
        return delivered
    }
}
