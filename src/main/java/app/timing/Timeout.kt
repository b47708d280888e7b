package app.timing

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * Applies a deadline or a maximum time until a pending operation must complete.
 */
open class Timeout {
    /**
     * Zero means no timeout; clearTimeout() restores that same value.
     */
    private var deadlineNanoTime: Long = 0
    private var hasDeadline: Boolean = false
    private var timeoutNanos: Long = 0

    /** Set or remove a timeout. */
    open fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        // Only negative values are rejected, so zero is a valid way to remove the timeout.
        require(timeout >= 0) { "timeout < 0: $timeout" }
        timeoutNanos = unit.toNanos(timeout)
        return this
    }

    fun hasDeadline(): Boolean {
        return hasDeadline
    }

    /**
     * Throws an [InterruptedIOException] if the deadline has been reached or if the current thread
     * has been interrupted. This method doesn't detect timeouts; that should be implemented to
     * asynchronously abort an in-progress operation.
     */
    @Throws(InterruptedIOException::class)
    open fun throwIfReached() {
        // Interruption is checked first, so an interrupted thread reports "interrupted" even if
        // the deadline has also passed.
        if (Thread.currentThread().isInterrupted) {
            throw InterruptedIOException("interrupted")
        }

        // Subtracting before comparing keeps this correct when System.nanoTime() wraps past
        // Long.MAX_VALUE; a deadline equal to now counts as reached.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw InterruptedIOException("deadline reached")
        }
    }

    /** Sets the time when this operation must complete, in nanoseconds per [System.nanoTime]. */
    open fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        this.hasDeadline = true
        this.deadlineNanoTime = deadlineNanoTime
        return this
    }

    /**
     * Returns the deadline in nanoseconds, per [System.nanoTime]. Only
     * meaningful if [hasDeadline] is true.
     */
    fun deadlineNanoTime(): Long {
        check(hasDeadline) { "No deadline" }
        return deadlineNanoTime
    }

    /** Clears the timeout. */
    fun clearTimeout(): Timeout {
        timeoutNanos = 0
        return this
    }

    /** Clears the deadline. */
    fun clearDeadline(): Timeout {
        // The old deadline value stays stored, but deadlineNanoTime() refuses to return it until a
        // new deadline is set.
        hasDeadline = false
        return this
    }

    companion object {
        @JvmField
        val NONE = object : Timeout() {
            override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
                return this
            }

            override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
                return this
            }

            @Throws(InterruptedIOException::class)
            override fun throwIfReached() {
            }
        }
    }
}
