// Stands in for media3's renamed MediaCodecBufferEnqueuer (mediacodec.BufferEnqueuer): queues input buffers to a codec.
package mediacodec

interface BufferEnqueuer {
    fun start()
    fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int)
    fun flush()
    fun shutdown()
}
