/*
 * Returns a per-position value from c for one of six screens, chosen by kind, with target cast to
 * that screen's type. For the album and list screens, a position whose adapter reports view type 0
 * gets 3 (album images) or 2 (the others), and every other position gets 1. The casting media
 * screen always gets 1.
 */
package app.casting.callbacks

import androidx.recyclerview.widget.F_2
import allimages.ImageAlbumsFragment
import app.audio2.AudioListFragment
import app.lifecycle.AudioFragment
import app.ui.video.VideoAlbumsFragment
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity

/**
 * kind must match the runtime type of target, because each branch casts with as and a mismatch
 * throws ClassCastException.
 */
class GridViewTypeSpanLookup(private val kind: Int, private val target: Any) : F_2() {
    override fun c(position: Int): Int {
        return when (kind) {
            0 -> {
                val activity = target as AllCastingMediaActivity
                // Reading the lateinit adapter fails fast if it was never assigned
                activity.homeAdapter
                1
            }
            1 -> {
                val activity = target as AlbumImagesActivity
                if (activity.imagesAdapter?.getItemViewType(position) == (if (activity.imagesAdapter == null) null else 0)) 3 else 1
            }
            2 -> {
                val fragment = target as ImageAlbumsFragment
                if (fragment.adapter?.getItemViewType(position) == (if (fragment.adapter == null) null else 0)) 2 else 1
            }
            3 -> {
                val fragment = target as AudioListFragment
                if (fragment.serviceHolder?.getItemViewType(position) == (if (fragment.serviceHolder == null) null else 0)) 2 else 1
            }
            4 -> {
                val fragment = target as AudioFragment
                if (fragment.audioAdapter?.getItemViewType(position) == (if (fragment.audioAdapter == null) null else 0)) 2 else 1
            }
            else -> {
                val fragment = target as VideoAlbumsFragment
                if (fragment.adapter?.getItemViewType(position) == (if (fragment.adapter == null) null else 0)) 2 else 1
            }
        }
    }
}
