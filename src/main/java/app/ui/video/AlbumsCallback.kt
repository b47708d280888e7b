/*
 * Handles three kinds of events for the video albums fragment, chosen by mode: connection changes
 * (0), album item selection (1), and a freshly loaded album list for any other mode. The list
 * branch builds the adapter and grid, then installs a mode-1 instance as the adapter's listener,
 * so item taps come back through this same class. Every branch reads the fragment's public adapter
 * or binding, so the fragment must still have its view when a callback fires.
 */
package app.ui.video

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.NativeAdAdapter
import app.ads3.AdsManager
import app.ads3.NativeAdLoader
import app.ads3.NativeAdLoader as NativeAdsManager
import app.util.ListUtils
import navigation.ActivityLauncher
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.videos.AlbumVideosActivity
import com.example.screenmirroring.ui.activities.videos.VideosActivity

class AlbumsCallback(private val fragment: VideoAlbumsFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a Boolean; true refreshes the shared native ad container for the
                // host activity, while false only redraws the current adapter and does nothing if
                // none has been built yet.
                if (value as Boolean) {
                    NativeAdLoader.updateNativeAdContainerIfNeeded(
                        NativeAdsManager.nativeAdContainer,
                        fragment.requireActivity(),
                    )
                } else {
                    fragment.adapter?.notifyDataSetChanged()
                }
            }

            1 -> {
                // The bucket id may arrive as any Number and is converted to Long before it is put
                // under the albumId extra.
                val bucketId = (value as Number).toLong()
                ViewUtils.logEvent(fragment.requireContext(), "videos_btn_itemalbum")
                ViewUtils.logClick(
                    fragment.requireContext().applicationContext,
                    "videos_btn_itemalbum",
                    "itemAlbumButton",
                    "VideoAlbumsFragment"
                )
                // The host activity must be a VideosActivity; otherwise this cast throws
                // ClassCastException.
                val intent = Intent(fragment.activity as VideosActivity, AlbumVideosActivity::class.java)
                intent.putExtra("albumId", bucketId)
                ActivityLauncher.launch(
                    fragment.requireActivity(),
                    intent,
                    AdsManager.interstitialAd
                )
            }

            else -> {
                val buckets = value as List<*>
                fragment.binding.progressBar.visibility = View.GONE
                fragment.adapter = NativeAdAdapter(
                    fragment.requireContext(),
                    ListUtils.toArrayList(buckets),
                    null,
                    4
                )
                val layoutManager = GridLayoutManager(fragment.requireContext(), 2).apply {
                    // Items whose view type is 5 span both columns and every other item spans one,
                    // so a type-5 item takes a full row while the others sit two per row.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when(fragment.adapter?.getItemViewType(position)){
                                5-> 2
                                else-> 1
                            }
                        }
                    }
                }
                fragment.binding.albumsRecyclerView.layoutManager = layoutManager
                fragment.binding.albumsRecyclerView.adapter = fragment.adapter
                fragment.adapter?.listener = AlbumsCallback(fragment, 1)
                if (buckets.isNotEmpty()) {

                    fragment.binding.emptyTv.visibility = View.GONE
                    fragment.binding.imagesEmptyView.visibility = View.GONE
                } else {
                    fragment.binding.emptyTv.visibility = View.VISIBLE
                    fragment.binding.imagesEmptyView.visibility = View.VISIBLE
                }
            }
        }
    }
}
