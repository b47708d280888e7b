/*
 * Runs one MediaStore image query and writes the result into ImageRepository's shared static
 * lists. It then signals the ImageViewModel's LiveData. Control goes from invoke to load to
 * queryImages, and load routes the result by bucketId. Each call overwrites the repository lists
 * rather than merging into them. Observers of mutableImages receive only true, so they must read
 * the list from ImageRepository.
 */
package app.media.loader

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.media.model.MediaItem
import com.example.screenmirroring.viewmodels.ImageViewModel
import kotlinx.coroutines.CoroutineScope
import repository.ImageRepository

/**
 * Loads the device images from the MediaStore, newest first, as the coroutine ImageViewModel
 * launches. With no bucketId every image goes to ImageRepository.allImages (and imageList) and true
 * is posted to mutableImages; with a bucketId only that album's images are read, stored as
 * ImageRepository.albumImages and posted to mutableAlbums.
 */
class ImagesLoad(
    private val viewModel: ImageViewModel,
    private val bucketId: Long?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Does not suspend or switch dispatcher itself, so the blocking query runs on whatever
     * dispatcher the launching scope uses.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    fun load() {
        val images = queryImages()
        // The repository is written before postValue. An observer woken by the signal therefore
        // already sees the new list.
        if (bucketId == null) {
            ImageRepository.allImages = images
            ImageRepository.imageList = images
            viewModel.mutableImages.postValue(true)
        } else {
            // Only albumImages changes here. allImages keeps the whole-device list from the last
            // unfiltered load.
            ImageRepository.albumImages = images
            viewModel.mutableAlbums.postValue(images)
        }
    }

    private fun queryImages(): List<MediaItem> {
        val collection = imagesCollection()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED
        )
        // A null bucketId leaves both selection and arguments null, so the query spans the whole
        // collection. bucketId 7 gives "bucket_id = ?" with the arguments ["7"].
        val selection = bucketId?.let { "${MediaStore.Images.Media.BUCKET_ID} = ?" }
        val selectionArgs = bucketId?.let { arrayOf(it.toString()) }
        // Newest first: rows are sorted by modification time, descending.
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        val images = mutableListOf<MediaItem>()
        // A null cursor yields an empty list, which load still stores, replacing any previous
        // images.
        viewModel.imageRepo.context.contentResolver.query(
            collection, projection, selection, selectionArgs, sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                // Images have no duration, album or artist, so fixed placeholders fill those
                // fields. Uri.EMPTY has no content scheme, so MediaItem.thumbnail falls back to
                // contentUri.
                images.add(
                    MediaItem(
                        id = id,
                        title = name,
                        displayName = name,
                        mimeType = cursor.getString(mimeColumn),
                        data = cursor.getString(dataColumn),
                        duration = "0",
                        albumName = "",
                        contentUri = ContentUris.withAppendedId(collection, id),
                        bucketDisplayName = cursor.getString(bucketNameColumn),
                        bucketId = cursor.getLong(bucketIdColumn),
                        artistName = "",
                        artistId = 0,
                        albumArtworkUri = Uri.EMPTY
                    )
                )
            }
        }
        return images
    }

    companion object {
        /** The external images collection (named by volume from Q on). */
        @JvmStatic
        fun imagesCollection(): Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Q and later name the external volume explicitly.
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
    }
}
