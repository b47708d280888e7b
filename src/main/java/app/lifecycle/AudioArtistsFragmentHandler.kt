/*
 * Handles AudioFragment callbacks selected by kt. Value 0 reacts to a Boolean, 1 opens
 * ArtistAudiosActivity for a clicked artist id, and any other value binds the loaded artist list
 * into a two-span grid. The grid path installs a kt 1 handler as the adapter's item click, so the
 * paths chain: the list loads, an item is clicked, then the artist's audios are fetched and the
 * activity is launched.
 */
package app.lifecycle

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ads3.AdsManager
import app.ads3.NativeAdLoader
import app.casting.callbacks.GridViewTypeSpanLookup
import navigation.ActivityLauncher
import app.ui.adapter.ArtistAdapter
import model.ArtistItem
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import com.example.screenmirroring.viewmodels.AudioViewModel

// kt selects which AudioFragment callback this instance handles
class AudioArtistsFragmentHandler(
    private val fragment: AudioFragment, private val kt: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kt) {
            0 -> {
                // A null input throws at the !!; true requests the ad container, and false only
                // refreshes the existing adapter.
                if ((input as Boolean?)!!) {
                    NativeAdLoader.getNativeAdContainer(fragment.requireActivity())
                } else {
                    fragment.audioAdapter?.notifyDataSetChanged()
                }
                return Unit
            }
            1 -> {
                // Any Number is accepted and widened to Long, so an Int id works as well as a
                // Long.
                val artistId: Long = (input as Number).toLong()
                val context = fragment.requireContext()
                ViewUtils.trackEvent(context, "audio_btn_itemaudioartist")
                val applicationContext = fragment.requireContext().applicationContext
                ViewUtils.trackClick(applicationContext, "audio_btn_itemaudioartist", "itemAudioArtistButton", "AudioArtistsFragment")

                val viewModel = fragment.viewModel
                // The fetch starts on the fragment's view model before the launch, and the same id
                // goes to the activity as the artistId extra.
                viewModel.fetchArtistAudios(artistId)

                val activity = fragment.requireActivity()
                val intent = Intent(activity, ArtistAudiosActivity::class.java)
                intent.putExtra("artistId", artistId)
                ActivityLauncher.launchForResult(
                    fragment.requireActivity(),
                    intent,
                    AdsManager.interstitialAd
                )
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val artistsList = input as List<ArtistItem?>?
                fragment.binding.progressBar.visibility = View.GONE
                val context: Context = fragment.requireContext()
                fragment.audioAdapter = ArtistAdapter(context, ArrayList(artistsList!!), null)
                val gridLayoutManager = GridLayoutManager(fragment.requireContext(), 2)
                // Per-position span sizes come from GridViewTypeSpanLookup over a grid of 2 spans.
                gridLayoutManager.spanSizeLookup = GridViewTypeSpanLookup(4, fragment)
                fragment.binding.recyclerView.layoutManager = gridLayoutManager
                fragment.binding.recyclerView.adapter = fragment.audioAdapter
                fragment.audioAdapter?.onItemClick = AudioArtistsFragmentHandler(fragment, 1)
                // An empty list shows the empty text and image; a list with any items hides them.
                if (artistsList.isEmpty()) {
                    fragment.binding.emptyText.visibility = View.VISIBLE
                    fragment.binding.emptyImage.visibility = View.VISIBLE
                } else {
                    fragment.binding.emptyText.visibility = View.GONE
                    fragment.binding.emptyImage.visibility = View.GONE
                }
                return Unit
            }
        }
    }
}
