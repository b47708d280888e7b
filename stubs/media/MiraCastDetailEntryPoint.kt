// Stands in for media3's renamed codec check (media.MiraCastDetailEntryPoint.accepts): whether a MIME type is video (video codecs may queue buffers directly).
package media

import androidx.media3.common.MimeTypes

object MiraCastDetailEntryPoint {
    @JvmStatic
    fun accepts(mimeType: String?): Boolean = MimeTypes.isVideo(mimeType)
}
