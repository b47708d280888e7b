/*
 * Provides the audio-albums fragment's callbacks, chosen by kind. The default kind takes the
 * loaded album list, builds a NativeAdAdapter on a two-column grid, and registers a kind-1
 * instance as its item listener. Kind 1 then opens AlbumAudiosActivity for the clicked album id
 * through ActivityLauncher. Kind 0 receives a Boolean and has a visible effect only when it is
 * false, which refreshes the adapter.
 */
package app.audio2

import android.content.Intent
import android.view.View
import app.ads3.HowToUseEntryPoint
import app.ads3.NativeAdLoader
import app.casting.callbacks.GridViewTypeSpanLookup
import app.databinding.FragmentAudioAlbumsBinding
import navigation.ActivityLauncher
import app.ui.adapter.NativeAdAdapter
import app.util.ListUtils
import utils.ViewUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity

class AudioAlbumsLambda(val fragment: AudioListFragment, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                if (arg as Boolean) {
                    val adContainer = NativeAdLoader.nativeAdContainer
                    fragment.requireActivity()
                } else {
                    fragment.serviceHolder?.notifyDataSetChanged()
                }
                Unit
            }
            1 -> {
                // Any Number is accepted and converted to Long, so an Int id and a Long id both
                // work.
                val albumId = (arg as Number).toLong()
                ViewUtils.logClick(fragment.requireContext(), "audio_btn_itemalbumaudio")
                ViewUtils.logEvent(fragment.requireContext().applicationContext, "audio_btn_itemalbumaudio", "itemAlbumAudioButton", "AudioAlbumsFragment")
                val intent = Intent(fragment.requireActivity(), AlbumAudiosActivity::class.java)
                intent.putExtra("albumId", albumId)
                // The album id is passed as the albumId extra, and the launch goes through
                // ActivityLauncher.launchWithAd with the how-to-use callback.
                ActivityLauncher.launchWithAd(fragment.requireActivity(), intent, HowToUseEntryPoint.callback)
                Unit
            }
            else -> {
                val albums = arg as MutableList<*>
                fragment.serviceHolder = NativeAdAdapter(fragment.requireContext(), ListUtils.copyToArrayList(albums), null, 4)
                // Each row has two spans, and GridViewTypeSpanLookup decides each item's span
                // size.
                val layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                layoutManager.setSpanSizeLookup(GridViewTypeSpanLookup(3, fragment))
                fragment.binding.recyclerView.setLayoutManager(layoutManager)
                fragment.binding.recyclerView.setAdapter(fragment.serviceHolder)
                fragment.binding.loadingBar.setVisibility(View.GONE)
                // The listener is a new kind-1 instance, so item clicks come back into this class.
                fragment.serviceHolder?.listener = AudioAlbumsLambda(fragment, 1)
                if (albums.isEmpty()) {
                    fragment.binding.emptyImage.setVisibility(View.VISIBLE)
                    fragment.binding.emptyText.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding.emptyImage.setVisibility(View.GONE)
                    fragment.binding.emptyText.setVisibility(View.GONE)
                }
                Unit
            }
        }
    }
}
