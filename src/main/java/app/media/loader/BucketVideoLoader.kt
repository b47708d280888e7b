/*
 * Loads the videos of one MediaStore bucket, newest modification first, and posts them as
 * MediaItem objects to viewModel.mutableFolders. load() is the only entry point: it queries the
 * external video collection filtered by the constructor's bucketId, drops rows with missing names
 * or negative durations, opens each remaining row with MediaMetadataRetriever to keep only content
 * that reports a video track, then posts the collected list. Each row creates and releases its own
 * retriever, so cost grows with the number of rows in the bucket.
 */
package app.media.loader

import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.media.model.MediaItem
import com.example.screenmirroring.viewmodels.VideoViewModel

class BucketVideoLoader(
    private val viewModel: VideoViewModel,
    private val bucketId: Long
) {

    fun load() {
        val liveData = viewModel.mutableFolders
        val videoRepository = viewModel.videoRepository
        val videos = mutableListOf<MediaItem>()
        // Android 10 (Q) and later read the external volume through getContentUri; older releases
        // use EXTERNAL_CONTENT_URI. The same collection is also the base for each row's content
        // URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA
        )

        // The placeholder is bound from selectionArgs, so the numeric bucket id is passed as its
        // decimal string.
        val selection = "${MediaStore.Video.Media.BUCKET_ID} = ?"

        val selectionArgs = arrayOf(bucketId.toString())

        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
        // When query returns null, the use block is skipped and an empty list is still posted; use
        // closes the cursor on both normal exit and exceptions.
        videoRepository.context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
            // projection.
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                val data = cursor.getString(dataColumn)
                val duration = cursor.getLong(durationColumn)
                val contentUri: Uri? = ContentUris.withAppendedId(collection, id)
                // A duration of -1 skips the row, while 0 is kept.
                if (name.isNullOrEmpty() || duration < 0 || contentUri == null) {
                    continue
                }
                // Add only videos
                val isVideo = contentUri.let {
                    // The finally block releases the retriever even on the early false return from
                    // a failed setDataSource.
                    val retriever = MediaMetadataRetriever()
                    try {
                        try {
                            // A source that cannot be opened prints its stack trace and counts as
                            // not a video, so the row is dropped.
                            retriever.setDataSource(videoRepository.context, Uri.parse(it.toString()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@let false
                        }
                        val hasVideo =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
                        // METADATA_KEY_HAS_VIDEO yields "yes" only when a video track exists; null
                        // or any other value rejects the row.
                        hasVideo == "yes"
                    } finally {
                        retriever.release()
                    }
                }
                if (!isVideo) {
                    continue
                }
                // Fields the query does not supply get fixed placeholders; the duration in
                // milliseconds becomes a string, e.g. 90500 becomes "90500".
                val video = MediaItem(
                    id = id,
                    title = name,
                    displayName = "",
                    mimeType = "",
                    data = data,
                    duration = duration.toString(),
                    albumName = "",
                    contentUri = contentUri,
                    bucketDisplayName = "album",
                    bucketId = bucketId,
                    artistName = "artist",
                    artistId = 0,
                    albumArtworkUri = Uri.parse("")
                )

                videos += video

            }
        }
        // Posted even when nothing matched, so observers receive an empty list.
        liveData.postValue(videos)
    }
}
