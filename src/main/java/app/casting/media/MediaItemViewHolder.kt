/*
 * Holds the views of one media card so MediaListAdapter can fill in its thumbnail, duration,
 * title, play icon and progress without repeated lookups. Each cast requires the layout to use
 * those exact view types, or construction throws ClassCastException.
 */
package app.casting.media

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfigurableCardBinding

class MediaItemViewHolder(binding: ConfigurableCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val thumbnail: ImageView = binding.videosIvItem as ImageView
    val duration: TextView = binding.tvDurationTitle as TextView
    val title: TextView = binding.tvVideoTitle as TextView
    val playIcon: ImageView = binding.playIcon as ImageView
    val root: CardView = binding.root as CardView
    val progress: ProgressBar = binding.progressItem as ProgressBar

}
