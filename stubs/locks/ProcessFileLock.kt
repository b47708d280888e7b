// Stands in for a renamed binary-preferences internal (locks.ProcessFileLock): a lock held across threads and processes
// through a lock file.
package locks

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ProcessFileLock(private val file: File) : Lock {
    private val threadLock = ReentrantLock()
    private var channel: FileChannel? = null
    private var fileLock: FileLock? = null

    override fun lock() {
        threadLock.lock()
        if (threadLock.holdCount == 1) {
            try {
                val opened = RandomAccessFile(file, "rw").channel
                channel = opened
                fileLock = opened.lock()
            } catch (e: IOException) {
                closeChannel()
                threadLock.unlock()
                throw IllegalStateException("Can't lock " + file.absolutePath, e)
            }
        }
    }

    override fun unlock() {
        if (threadLock.holdCount == 1) {
            try {
                fileLock?.release()
            } catch (e: IOException) {
                // the channel is closed below, which frees the lock too
            }
            fileLock = null
            closeChannel()
        }
        threadLock.unlock()
    }

    override fun tryLock(): Boolean {
        if (!threadLock.tryLock()) {
            return false
        }
        if (threadLock.holdCount == 1) {
            try {
                val opened = RandomAccessFile(file, "rw").channel
                channel = opened
                val acquired = opened.tryLock()
                if (acquired == null) {
                    closeChannel()
                    threadLock.unlock()
                    return false
                }
                fileLock = acquired
            } catch (e: IOException) {
                closeChannel()
                threadLock.unlock()
                return false
            }
        }
        return true
    }

    override fun tryLock(time: Long, unit: TimeUnit): Boolean {
        val deadline = System.nanoTime() + unit.toNanos(time)
        while (true) {
            if (tryLock()) {
                return true
            }
            if (System.nanoTime() >= deadline) {
                return false
            }
            Thread.sleep(5)
        }
    }

    override fun lockInterruptibly() {
        if (Thread.interrupted()) {
            throw InterruptedException()
        }
        lock()
    }

    override fun newCondition(): Condition = throw UnsupportedOperationException("no conditions on a file lock")

    private fun closeChannel() {
        try {
            channel?.close()
        } catch (e: IOException) {
            // nothing left to release
        }
        channel = null
    }
}
