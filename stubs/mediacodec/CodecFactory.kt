// Stands in for media3's renamed MediaCodecAdapter.Factory (mediacodec.CodecFactory).
package mediacodec

import java.io.IOException

interface CodecFactory {
    @Throws(IOException::class)
    fun createCodec(config: CodecConfig): CodecAdapter
}
