package app.casting.media

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the row's media thumbnail off the main thread and shows it; the row's loading bar goes
 * away either way. A row rebound to another position meanwhile is left alone.
 */
internal suspend fun MediaListAdapter.loadThumbnail(holder: RecyclerView.ViewHolder) {
    val itemHolder = holder as MediaItemViewHolder
    val position = itemHolder.absoluteAdapterPosition
    if (position == RecyclerView.NO_POSITION || position >= mediaFiles.size) return
    val item = mediaFiles[position]
    val context = itemHolder.itemView.context.applicationContext
    val bitmap: Bitmap? = withContext(Dispatchers.IO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.loadThumbnail(item.uri, Size(320, 180), null)
            } else {
                @Suppress("DEPRECATION")
                ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Images.Thumbnails.MINI_KIND)
            }
        } catch (e: Exception) {
            null
        }
    }
    if (itemHolder.absoluteAdapterPosition != position) return
    itemHolder.progress.visibility = View.GONE
    if (bitmap != null) itemHolder.thumbnail.setImageBitmap(bitmap)
}
