package repository

import android.content.Context
import app.media.model.MediaItem

/**
 * Device songs read from the MediaStore by app.media.loader.SongsLoader, newest first.
 */
class AudioRepository(val context: Context) {

    companion object {
        @JvmStatic
        var songs: List<MediaItem> = emptyList()

        /** The song list the screens show; the same list as songs. */
        @JvmStatic
        val audios: List<MediaItem>
            get() = songs
    }
}
