// Stands in for media3's renamed DefaultAudioSink release state (app.task.MirrorMainEntryPoint): the shared executor that releases audio tracks, the releases pending on it, and their lock.
package app.task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MirrorMainEntryPoint {
    @JvmField val lock = Any()
    @JvmField var refCount = 0
    @JvmField var executor: ExecutorService? = null

    /** Counts one more pending release and gives the executor it runs on, made on first use. */
    @JvmStatic
    fun acquireExecutor(): ExecutorService = synchronized(lock) {
        refCount++
        executor ?: Executors.newSingleThreadExecutor { Thread(it, "AudioTrackReleaseThread") }.also { executor = it }
    }
}
