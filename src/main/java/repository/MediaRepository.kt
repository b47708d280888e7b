package repository

import android.content.Context
import app.media.model.MediaItem

/**
 * Device videos read from the MediaStore by app.media.loader.VideoListLoader, newest first.
 */
class MediaRepository(val context: Context) {

    companion object {
        @JvmStatic
        var mediaItems: List<MediaItem> = emptyList()

        /** The video grid's list; the same list as mediaItems. */
        @JvmStatic
        val videos: List<MediaItem>
            get() = mediaItems

        /** The local player's playlist; the same list as mediaItems. */
        @JvmStatic
        val mediaList: List<MediaItem>
            get() = mediaItems
    }
}
