/*
 * Routes three kinds of callback for ImageAlbumsFragment through one function object, chosen by
 * `kind`. The fragment passes kind 0 for ConnectionState changes and kind 2 for the view model's
 * folder list. Kind 2 builds the album grid and then installs a kind 1 instance as the adapter's
 * click listener, which opens the album screen. Each branch casts `p1` without checking, so a
 * payload of the wrong type throws ClassCastException.
 */
package allimages

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ads3.NativeAdLoader
import app.casting.callbacks.GridViewTypeSpanLookup
import utils.logEvent
import utils.logScreenEvent
import app.ui.adapter.NativeAdAdapter
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity

class AlbumCallbacks(
    private val fragment: ImageAlbumsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * `kind` 0 expects a Boolean, 1 a Number and any other value a List of Bucket.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val connected = p1 as Boolean
                if (connected) {
                    NativeAdLoader.nativeAdContainer
                    fragment.requireActivity()
                } else if (fragment.adapter != null) {
                    // When the connection drops, every row is rebound; this is skipped if no album
                    // list has arrived yet.
                    fragment.adapter!!.notifyDataSetChanged()
                }
            }
            1 -> {
                // Going through Number accepts either an Int or a Long id, so 7 and 7L both become
                // 7L.
                val albumId = (p1 as Number).toLong()
                fragment.requireContext().logEvent("photos_btn_itemalbum")
                fragment.requireContext()
                    .applicationContext.logScreenEvent(
                        "photos_btn_itemalbum",
                        "itemAlbumButton",
                        "ImageAlbumsFragment"
                    )
                val albumImagesScreen = Intent(
                    fragment.activity as ImagesActivity,
                    AlbumImagesActivity::class.java
                )
                // The id is stored as a Long extra, so the receiving screen must read it back as a
                // long under the same key.
                albumImagesScreen.putExtra("albumId", albumId)
                fragment.startActivity(albumImagesScreen)
            }
            else -> {
                val it = p1 as List<Bucket>
                fragment.binding.progressBar.visibility = View.GONE
                // The adapter gets its own ArrayList copy of the buckets, and the fragment keeps a
                // reference to it for the kind 0 refresh.
                fragment.adapter =
                    NativeAdAdapter(
                        fragment.requireContext(),
                        ArrayList(it),
                        null,
                        4
                    )
                // This replaces the plain two-column manager set in loadAlbums with one that
                // decides span sizes per view type.
                fragment.binding.recyclerView.layoutManager =
                    GridLayoutManager(fragment.requireContext(), 2).apply {
                        spanSizeLookup =
                            GridViewTypeSpanLookup(2, fragment)
                    }
                fragment.binding.recyclerView.adapter = fragment.adapter
                // Album clicks come back into this class as kind 1, carrying the album id.
                fragment.adapter?.listener =
                    AlbumCallbacks(fragment, 1)
                // The placeholder text and image show only for an empty list and are hidden again
                // when albums exist.
                if (it.isEmpty()) {
                    fragment.binding.emptyText.visibility = View.VISIBLE
                    fragment.binding.emptyImage.visibility = View.VISIBLE
                } else {
                    fragment.binding.emptyText.visibility = View.GONE
                    fragment.binding.emptyImage.visibility = View.GONE
                }
            }
        }
    }
}
