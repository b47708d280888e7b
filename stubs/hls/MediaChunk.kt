// Stands in for media3's renamed HlsMediaChunk (hls.MediaChunk): the media playlist URL the chunk came from.
package hls

import android.net.Uri

class MediaChunk(@JvmField val playlistUrl: Uri)
