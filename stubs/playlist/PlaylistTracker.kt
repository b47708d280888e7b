// Stands in for media3's renamed DefaultHlsPlaylistTracker (playlist.PlaylistTracker): one bundle per media playlist URL.
package playlist

import android.net.Uri

class PlaylistTracker {
    @JvmField val playlistBundles: HashMap<Uri, PlaylistBundle> = HashMap()

}
