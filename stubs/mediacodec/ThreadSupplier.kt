// Stands in for media3's renamed HandlerThread supplier (mediacodec.ThreadSupplier): kind 0 makes the codec callback thread, kind 1 the buffer queueing thread, named after the track type.
package mediacodec

import android.os.HandlerThread
import suppliers.ValueSupplier

class ThreadSupplier(@JvmField val trackType: Int, @JvmField val kind: Int) : ValueSupplier<HandlerThread> {
    override fun get(): HandlerThread {
        val track = when (trackType) {
            1 -> "Audio"
            2 -> "Video"
            else -> "Unknown($trackType)"
        }
        return HandlerThread(if (kind == 0) "ExoPlayer:MediaCodecAsyncAdapter:$track" else "ExoPlayer:MediaCodecQueueingThread:$track")
    }
}
