// Stands in for media3's renamed MediaCodecAdapter.Configuration (mediacodec.CodecConfig): the codec to create and how to configure it.
package mediacodec

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

class CodecConfig(
    @JvmField val codecInfo: CodecInfo,
    @JvmField val format: CodecFormat,
    @JvmField val mediaFormat: MediaFormat,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?
) {
    class CodecInfo(@JvmField val name: String)

    class CodecFormat(@JvmField val mimeType: String?)
}
