package app.media

import app.media.model.MediaItem
import repository.ImageRepository
import repository.MediaRepository

/** The cached device images (ImageRepository's lists); emptied before media access is asked again. */
object ImageListHolder {
    @JvmStatic
    var items: List<MediaItem>
        get() = ImageRepository.allImages
        set(value) {
            ImageRepository.allImages = value
            ImageRepository.imageList = value
        }
}

/** The cached device videos (MediaRepository's list); emptied before media access is asked again. */
object VideoListHolder {
    @JvmStatic
    var items: List<MediaItem>
        get() = MediaRepository.mediaItems
        set(value) {
            MediaRepository.mediaItems = value
        }
}
