// Stands in for a renamed kotlinx.coroutines internal: the current thread's loop of unconfined tasks (queue, use count), reached through IoDispatcher.current().
package coroutines

class UnconfinedLoop {
    var unconfinedQueue: ArrayDeque<Runnable>? = null
        private set

    private var useCount = 0L

    /** True while a caller on this thread is draining unconfined tasks. */
    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

    fun dispatchUnconfined(task: Runnable) {
        (unconfinedQueue ?: ArrayDeque<Runnable>().also { unconfinedQueue = it }).addLast(task)
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
    }

    /** Runs the next queued task; false when none is left. */
    fun processUnconfinedEvent(): Boolean {
        val task = unconfinedQueue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    private fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    companion object {
        private val loops = ThreadLocal<UnconfinedLoop>()

        @JvmStatic
        fun current(): UnconfinedLoop = loops.get() ?: UnconfinedLoop().also { loops.set(it) }
    }
}
