/*
 * Binds a list of media items to card rows, showing each item's title and its duration formatted
 * from milliseconds, and starting a thumbnail load. Each bind attaches two ItemClickListener
 * instances: a tap on the card uses action 0 and a tap on the play icon uses action 1, so the
 * listener, not this adapter, decides what clicks do.
 */
package app.casting.media

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ConfigurableCardBinding
import app.model.MediaItem
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class MediaListAdapter(
    private val context: Context,
    mediaFilesList: ArrayList<MediaItem>,
    val mediaItemClick: MediaItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mediaFiles: ArrayList<MediaItem>

    init {
        // The passed list is kept, not copied, so changes made to it elsewhere show up after the
        // adapter is notified.
        this.mediaFiles = mediaFilesList
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MediaItemViewHolder
        com.bumptech.glide.f_2.A(itemHolder.thumbnail).launch {
            loadThumbnail(holder)
        }
        itemHolder.run {
            title.text = mediaFiles[absoluteAdapterPosition].title
            val millis: Long = mediaFiles[absoluteAdapterPosition].duration.toLong()
            // The modulo keeps seconds and minutes within 0..59, while hours are not wrapped. For
            // example, 3,725,000 ms gives 1 h, 2 min, 5 s and shows "01:02:05", while 65,000 ms
            // shows "01:05".
            val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val hours: Long = TimeUnit.MILLISECONDS.toHours(millis)
            val formattedDuration = if (hours > 0) {
                "%02d:%02d:%02d".format(hours, minutes, seconds)
            } else {
                "%02d:%02d".format(minutes, seconds)
            }
            duration.text = formattedDuration

            val clickListener = ItemClickListener(this@MediaListAdapter, this, 0)
            root.setOnClickListener(clickListener)
            val playClickClickListener = ItemClickListener(this@MediaListAdapter, this, 1)
            playIcon.setOnClickListener(playClickClickListener)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ConfigurableCardBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.configurable_card, parent, false)
        )
        return MediaItemViewHolder(binding)

    }
}
