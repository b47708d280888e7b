package sockets

import android.util.Log
import app.timing.Timeout
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A Timeout for socket I/O (Okio's socket AsyncTimeout, renamed): when an operation run through [withTimeout] outlasts
 * the timeout or the deadline, the socket is closed, which ends the blocked call, and a SocketTimeoutException is thrown.
 */
class SocketTimeout(private val socket: Socket) : Timeout() {
    private var timeoutNanos = 0L

    @Volatile
    private var timedOut = false

    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        super.timeout(timeout, unit)
        timeoutNanos = unit.toNanos(timeout)
        return this
    }

    fun <T> withTimeout(block: () -> T): T {
        val wait = remainingNanos()
        if (wait == 0L) return block()
        timedOut = false
        val watch = watchdog.schedule(Runnable {
            timedOut = true
            try {
                socket.close()
            } catch (e: Exception) {
                Log.w("SocketTimeout", "Failed to close timed out socket $socket", e)
            }
        }, wait, TimeUnit.NANOSECONDS)
        try {
            return block()
        } catch (e: IOException) {
            if (timedOut) throw SocketTimeoutException("timeout").apply { initCause(e) }
            throw e
        } finally {
            watch.cancel(false)
        }
    }

    /** Nanoseconds until the operation must end: the timeout, the deadline or the nearer of both; 0 for none. */
    private fun remainingNanos(): Long {
        val untilDeadline = if (hasDeadline()) maxOf(1L, deadlineNanoTime() - System.nanoTime()) else 0L
        return when {
            timeoutNanos > 0L && untilDeadline > 0L -> minOf(timeoutNanos, untilDeadline)
            timeoutNanos > 0L -> timeoutNanos
            else -> untilDeadline
        }
    }

    private companion object {
        val watchdog = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "SocketTimeout watchdog").apply { isDaemon = true }
        }
    }
}
