package app.media.loader

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.media.model.AlbumItem

/**
 * Groups the rows of an images or videos collection into their MediaStore buckets (folders), in the
 * order of each bucket's newest item. Each album shows its newest item as cover and counts its items.
 */
object BucketsLoader {

    /** The external videos collection (named by volume from Q on), as the video loaders query it. */
    @JvmStatic
    fun videosCollection(): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    @JvmStatic
    fun load(contentResolver: ContentResolver, collection: Uri): List<AlbumItem> {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_MODIFIED
        )
        val sortOrder = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"

        // Bucket id -> name, cover and count, kept in first-seen (newest) order.
        val buckets = LinkedHashMap<Long, Triple<String?, String, Int>>()
        contentResolver.query(collection, projection, null, null, sortOrder)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val bucketId = cursor.getLong(bucketIdColumn)
                val bucket = buckets[bucketId]
                if (bucket == null) {
                    val cover = ContentUris.withAppendedId(collection, cursor.getLong(idColumn)).toString()
                    buckets[bucketId] = Triple(cursor.getString(bucketNameColumn), cover, 1)
                } else {
                    buckets[bucketId] = bucket.copy(third = bucket.third + 1)
                }
            }
        }
        return buckets.map { (id, bucket) ->
            AlbumItem(title = bucket.first, albumArt = bucket.second, id = id, songCount = bucket.third)
        }
    }
}
