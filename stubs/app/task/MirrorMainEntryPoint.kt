// Stands in for media3's renamed DefaultAudioSink release state (app.task.MirrorMainEntryPoint): the shared executor that releases audio tracks, the releases pending on it, and their lock.
package app.task

import java.util.concurrent.ExecutorService

object MirrorMainEntryPoint {
    @JvmField val lock = Any()
    @JvmField var refCount = 0
    @JvmField var executor: ExecutorService? = null
}
