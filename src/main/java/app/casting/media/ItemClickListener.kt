/*
 * Handles taps on a media row in the casting player screen: action 0 casts the tapped item to the
 * connected device, and any other action removes it from the shared media list. Both paths cast
 * the adapter's mediaItemClick to CastingMediaPlayerActivity, so the adapter must be built with
 * that activity. Both paths read items from the activity's companion mediaList rather than the
 * adapter's own list.
 */
package app.casting.media

import android.view.View
import app.listener.CastListener
import com.bumptech.glide.Glide
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity.Companion.mediaList

class ItemClickListener(
    private val adapter: MediaListAdapter,
    private val holder: MediaItemViewHolder,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0: cast the clicked item, otherwise remove it from the media list
        when (action) {
            0 -> {
                val position = holder.absoluteAdapterPosition
                // -1 is RecyclerView.NO_POSITION, seen while the row is being removed or is not
                // yet laid out, so the tap is ignored.
                if (position == -1) return
                val activity: MediaItemClick = adapter.mediaItemClick
                val mediaFile = adapter.mediaFiles[holder.absoluteAdapterPosition]
                val castingPlayer = activity as CastingMediaPlayerActivity
                val connectingDevice = castingPlayer.viewModel.connectingDevice
                // Nothing is cast or changed when no device is connected.
                if (connectingDevice != null) {

                    castingPlayer.player?.pause()
                    castingPlayer.player?.seekTo(5, 0)
                    // The activity's position is set before beaming, so it matches the item being
                    // sent.
                    castingPlayer.position = position
                    if (castingPlayer.viewModel.connectingDevice != null) {
                        // Sends the item both as a URL built by toServerUrl and as its raw path.
                        castingPlayer.viewModel.beamMedia(
                            castingPlayer.viewModel.connectingDevice,
                            castingPlayer.toServerUrl(
                                mediaList!![position].path
                            ), mediaList!![position].path
                        )
                    } else {
                        castingPlayer.viewModel.castMedia(
                            mediaList!![position].path,
                            castingPlayer.toServerUrl(
                                mediaList!![position].path
                            ),
                            castingPlayer.mediaType!!,
                            connectingDevice,
                            CastListener,
                        )
                    }
                    // postValue lets the playing flag be set from any thread; observers receive it
                    // on the main thread.
                    castingPlayer.viewModel.isPlaying.postValue(true)
                    castingPlayer.binding?.previewImage?.let { image ->
                        Glide.with(castingPlayer)
                            .load(mediaList!![position].uri)
                            .into(image)
                    }
                }
            }

            else -> {
                val absoluteAdapterPosition = holder.absoluteAdapterPosition
                val castingPlayer = adapter.mediaItemClick as CastingMediaPlayerActivity
                // Only positions from 1 up to the last index are removed; with a null mediaList
                // the upper bound is 0, so nothing is. For a list of 4 items, positions 1 to 3
                // qualify.
                if (absoluteAdapterPosition > 0 && absoluteAdapterPosition <= if (mediaList != null) mediaList!!.size - 1 else 0
                ) {
                    if (mediaList != null) mediaList!!.removeAt(absoluteAdapterPosition)
                    // The activity's adapter is refreshed, not the one passed to this listener.
                    castingPlayer.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
