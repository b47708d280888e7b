// Stands in for media3's renamed HLS MediaPlaylistBundle (playlist.PlaylistBundle): fetches one media playlist by URL on a worker thread.
package playlist

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL

class PlaylistBundle(@JvmField val playlistUrl: Uri) {
    @JvmField @Volatile var loadPending = false
    @JvmField @Volatile var playlist: String? = null
    @JvmField @Volatile var error: Exception? = null

    /** Loads now unless a load is already pending. */
    fun loadPlaylist(allowDeferring: Boolean) {
        if (loadPending) return
        loadPlaylistImmediately(playlistUrl)
    }

    fun loadPlaylistImmediately(uri: Uri) {
        Thread {
            try {
                val connection = URL(uri.toString()).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 8000
                    connection.readTimeout = 8000
                    playlist = connection.inputStream.bufferedReader().use { it.readText() }
                    error = null
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                error = e
            }
        }.start()
    }
}
