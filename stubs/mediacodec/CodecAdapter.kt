// Stands in for media3's renamed AsynchronousMediaCodecAdapter (mediacodec.CodecAdapter): a MediaCodec whose callbacks arrive on their own thread and whose input goes through an enqueuer.
package mediacodec

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import java.util.ArrayDeque

class CodecAdapter(
    @JvmField val codec: MediaCodec,
    private val callbackThread: HandlerThread,
    private val enqueuer: BufferEnqueuer
) {
    /**
     * Indexes are only collected here, while media3's adapter hands them out through dequeue calls
     * that also rethrow a stored codec error.
     */
    private val inputIndexes = ArrayDeque<Int>()
    private val outputIndexes = ArrayDeque<Int>()
    private val lock = Any()
    @Volatile var outputFormat: MediaFormat? = null
        private set
    @Volatile var error: MediaCodec.CodecException? = null
        private set
    private var released = false

    private val callback = object : MediaCodec.Callback() {
        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
            synchronized(lock) { inputIndexes.add(index) }
        }

        override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
            synchronized(lock) { outputIndexes.add(index) }
        }

        override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
            error = e
        }

        override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
            outputFormat = format
        }
    }

    fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) =
        enqueuer.queueInputBuffer(index, offset, size, presentationTimeUs, flags)

    fun release() {
        if (released) return
        released = true
        try {
            enqueuer.shutdown()
            // This stub stops the codec on every API level, whereas media3 stops it before release
            // only on API 30 to 32.
            codec.stop()
        } catch (e: RuntimeException) {
            // Stopping a codec that never started throws; it is released below anyway.
        } finally {
            codec.release()
            callbackThread.quit()
        }
    }

    companion object {
        /** Starts the callback thread, configures and starts the codec, then the enqueuer. */
        @JvmStatic
        fun initialize(adapter: CodecAdapter, mediaFormat: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            adapter.callbackThread.start()
            adapter.codec.setCallback(adapter.callback, Handler(adapter.callbackThread.looper))
            adapter.codec.configure(mediaFormat, surface, crypto, flags)
            adapter.enqueuer.start()
            adapter.codec.start()
        }
    }
}
