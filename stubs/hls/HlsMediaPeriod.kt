// Stands in for media3's renamed HlsMediaPeriod (hls.HlsMediaPeriod): the playlist tracker its sample streams reload through.
package hls

import playlist.PlaylistTracker

class HlsMediaPeriod(@JvmField val playlistTracker: PlaylistTracker)
