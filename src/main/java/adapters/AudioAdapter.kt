package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBinding
import app.media.model.MediaItem
import com.bumptech.glide.Glide
import com.example.screenmirroring.R

/** One song as the artist screen lists and plays it. */
data class AudioItem(
    val id: Long,
    val uri: Uri,
    val title: String?,
    val artist: String?,
    val album: String?,
    val artwork: Uri
)

/**
 * One artist's songs as rows (album art, title, artist). A tap hands the song to [onItemClick].
 * The songs arrive through [setAllAudios].
 */
class AudioAdapter(
    private val onItemClick: (AudioItem) -> Unit,
    private val context: Context
) : RecyclerView.Adapter<AudioAdapter.AudioHolder>() {

    private val audios = ArrayList<AudioItem>()

    /** Shows the songs in [items] (a list of MediaItem, as the view model posts it) in place of the current ones. */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllAudios(items: Any?) {
        audios.clear()
        (items as? List<*>)?.forEach { song ->
            if (song is MediaItem) {
                audios.add(AudioItem(song.id, song.uri, song.title, song.artistName, song.albumName, song.thumbnail))
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = audios.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioHolder =
        AudioHolder(DetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AudioHolder, position: Int) {
        val song = audios[position]
        holder.binding.title.text = song.title
        holder.binding.subtitle.text = song.artist
        Glide.with(context)
            .load(song.artwork)
            .placeholder(R.drawable.ic_music)
            .error(R.drawable.ic_music)
            .into(holder.binding.image)
        holder.itemView.setOnClickListener { onItemClick(song) }
    }

    class AudioHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)
}
