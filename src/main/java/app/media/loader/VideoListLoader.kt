/*
 * Loads every external video, newest modification first, into MediaRepository.mediaItems and then
 * signals viewModel.mutableVideos with true. Unlike the bucket loader, there is no selection and
 * no MediaMetadataRetriever check, and the title comes from TITLE instead of DISPLAY_NAME. A row
 * is kept when it has a non-empty title, a non-negative duration and a content URI. The shared
 * list is assigned before the signal is posted, so observers reacting to true read the new list.
 */
package app.media.loader

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.media.MediaRepository
import app.media.model.MediaItem
import com.example.screenmirroring.viewmodels.VideoViewModel

class VideoListLoader(
    private val viewModel: VideoViewModel
) {

    fun load() {
        val liveData = viewModel.mutableVideos
        val videoRepository = viewModel.videoRepository
        val videos = mutableListOf<MediaItem>()
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATA
        )
        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
        // The cursor may be null; the safe calls give null indexes and skip the loop, yet an empty
        // list is still stored and true is still posted.
        videoRepository.context.contentResolver.query(collection,projection,null,null, sortOrder).let { cursor ->
            val idIndex = cursor?.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val titleIndex = cursor?.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
            val dateModifiedIndex = cursor?.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val sizeIndex = cursor?.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val pathIndex = cursor?.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val durationIndex = cursor?.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            videos.clear()
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val id = idIndex?.let { cursor.getLong(it) }
                    val name = titleIndex?.let { cursor.getString(it) }
                    // A null path is stored as an empty string rather than dropping the row.
                    val data = pathIndex?.let { cursor.getString(it) } ?: ""
                    val duration = durationIndex?.let { cursor.getLong(it) }
                    val contentUri: Uri? = id?.let { ContentUris.withAppendedId(collection, it) }

                    // contentUri is non-null only when id was non-null, so id!! cannot throw
                    // inside this branch.
                    if (!name.isNullOrEmpty() && duration != null && contentUri != null && duration >= 0) {
                        // bucketId is 0 here because the query spans all buckets; other unqueried
                        // fields get fixed placeholder values.
                        val video = MediaItem(
                            id = id!!,
                            title = name,
                            displayName = "",
                            mimeType = "",
                            data = data,
                            duration = duration.toString(),
                            albumName = "",
                            contentUri = contentUri,
                            bucketDisplayName = "album",
                            bucketId = 0,
                            artistName = "artist",
                            artistId = 0,
                            albumArtworkUri = Uri.parse("albumArtworkUri")
                        )
                        videos.add(video)
                    }
                }

                // Closing happens only in the non-null branch, after every row has been read.
                cursor.close()
            }

            // Order matters: the list must be published before the true signal.
            MediaRepository.mediaItems = videos
            liveData.postValue(true)
        }
    }
}
