/*
 * Holds the views of one row built from the BrowserMirrorBinding layout, including the thumbnail
 * and progress bar that ThumbnailLoadCallback updates. The root must be a RelativeLayout, or
 * construction throws ClassCastException.
 */
package app.casting.media

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrowserMirrorBinding

class ThumbnailViewHolder(binding: BrowserMirrorBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val thumbnail: ImageView = binding.videosIvItem
    val itemBackground: RelativeLayout = binding.itemBg
    val playIcon: ImageView = binding.playIcon as ImageView
    val root: RelativeLayout = binding.root as RelativeLayout
    val progress: ProgressBar = binding.progressItem as ProgressBar
}
