// Stands in for media3's renamed SynchronousMediaCodecBufferEnqueuer (codecqueue.DirectBufferEnqueuer): queues input buffers on the calling thread.
package codecqueue

import android.media.MediaCodec
import mediacodec.BufferEnqueuer

class DirectBufferEnqueuer(@JvmField val kind: Int, private val codec: MediaCodec) : BufferEnqueuer {
    override fun start() {}

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) =
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)

    override fun flush() {}

    override fun shutdown() {}
}
