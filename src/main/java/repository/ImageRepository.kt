package repository

import android.content.Context
import app.media.model.MediaItem

/**
 * Device images read from the MediaStore (see app.media.loader.ImagesLoad). The lists are shared by
 * every screen: allImages holds every image, albumImages the album last opened, imageList the list
 * the grid on screen shows (and hands to the casting player).
 */
class ImageRepository(val context: Context) {

    companion object {
        @get:JvmName("allImagesList")
        @JvmStatic
        var allImages: List<MediaItem> = emptyList()

        @get:JvmName("albumImagesList")
        @JvmStatic
        var albumImages: List<MediaItem> = emptyList()

        @JvmStatic
        var imageList: List<MediaItem> = emptyList()

        /** Every image; the same list as allImages. */
        @JvmStatic
        val images: List<MediaItem>
            get() = allImages

        @JvmStatic
        fun getAllImages(): List<MediaItem> = allImages

        @JvmStatic
        fun getAlbumImages(): List<MediaItem> = albumImages
    }
}
