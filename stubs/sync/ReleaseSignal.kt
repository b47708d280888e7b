// Stands in for media3's renamed ConditionVariable (sync.ReleaseSignal): signal() opens it and wakes every waiter in block().
package sync

class ReleaseSignal {
    private var open = false

    @Synchronized
    fun signal(): Boolean {
        if (open) return false
        open = true
        (this as java.lang.Object).notifyAll()
        return true
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun block() {
        while (!open) (this as java.lang.Object).wait()
    }

    @Synchronized
    fun close() {
        open = false
    }
}
