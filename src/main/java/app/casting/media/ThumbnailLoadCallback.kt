/*
 * Receives a loaded image, hides the row's progress bar and shows the image in the row's
 * thumbnail, shrinking large bitmaps first.
 */
package app.casting.media

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.image.ImageLoadCallback
import app.ui.OptionsAdapter

class ThumbnailLoadCallback(
    private val holder: ThumbnailViewHolder,
    private  val cache: OptionsAdapter
) : ImageLoadCallback {
    override fun showThumbnail(drawable: Any) {
        holder.progress.visibility = View.GONE
        // The drawable must be a BitmapDrawable, or this cast throws.
        var bitmap = (drawable as BitmapDrawable).bitmap

        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        val targetWidth = originalWidth / 6
        val targetHeight = originalHeight / 6

        // Large bitmaps are shrunk to a sixth of their size before display
        if (bitmap.byteCount > 1000000) {
            // For a 1920x1080 ARGB_8888 bitmap, byteCount is 8,294,400, so it is drawn at 320x180;
            // a bitmap of 1,000,000 bytes or less keeps its size.
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetWidth,
                targetHeight,
                false
            )
        }
        holder.thumbnail.setImageBitmap(bitmap)
    }

}
