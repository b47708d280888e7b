// Stands in for media3's renamed AsynchronousMediaCodecBufferEnqueuer (mediacodec.AsyncBufferEnqueuer): queues input buffers from its own thread.
package mediacodec

import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.CountDownLatch

class AsyncBufferEnqueuer(private val codec: MediaCodec, private val thread: HandlerThread) : BufferEnqueuer {
    private var handler: Handler? = null
    @Volatile private var error: RuntimeException? = null

    override fun start() {
        if (handler != null) return
        thread.start()
        handler = Handler(thread.looper)
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        error?.let { error = null; throw it }
        val target = handler ?: return codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
        target.post {
            try {
                codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
            } catch (e: RuntimeException) {
                error = e
            }
        }
    }

    /** Waits until every queued buffer has been handed to the codec. */
    override fun flush() {
        // This stub lets every pending buffer reach the codec before returning, unlike media3,
        // whose flush first removes the pending buffers without queueing them.
        val target = handler ?: return
        val done = CountDownLatch(1)
        target.post { done.countDown() }
        done.await()
    }

    override fun shutdown() {
        if (handler != null) {
            flush()
            thread.quit()
            handler = null
        }
    }
}
