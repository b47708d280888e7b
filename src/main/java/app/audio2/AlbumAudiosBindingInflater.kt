/*
 * Inflates the album-audio activity layout with no parent and binds its views into an
 * ActivityAlbumAudiosBinding. Required views are looked up in a fixed order, and i is set to each
 * view's id just before its lookup. If a lookup returns null, the nested ifs fall through to the
 * throw, and the exception names the first view that was missing. The header and nativeAd views
 * are wrapped in their own bindings as they are found. card_2 must be present but is not passed to
 * the binding.
 */
package app.audio2

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityAlbumAudiosBinding
import app.databinding.CardItemBinding
import app.databinding.NativeAdBinding
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

/**
 * As a Function1, this object can be passed wherever a function from LayoutInflater to this
 * binding is expected.
 */
object AlbumAudiosBindingInflater : Function1<LayoutInflater, ActivityAlbumAudiosBinding> {
    override fun invoke(layoutInflater: LayoutInflater): ActivityAlbumAudiosBinding {
        // With a null parent and attachToRoot false, the returned root has no parent and no layout
        // params from one.
        val root = layoutInflater.inflate(R.layout.activity_album_audios, null, false)

        var i = R.id.cardView
        val cardView = root.findViewById<MaterialCardView?>(R.id.cardView)
        if (cardView != null) {
            i = R.id.contentLayout
            val contentLayout = root.findViewById<ShimmerFrameLayout?>(R.id.contentLayout)
            if (contentLayout != null) {
                i = R.id.recyclerView
                val recyclerView = root.findViewById<RecyclerView?>(R.id.recyclerView)
                if (recyclerView != null) {
                    i = R.id.loadingBar
                    val loadingBar = root.findViewById<ProgressBar?>(R.id.loadingBar)
                    if (loadingBar != null) {
                        i = R.id.header
                        val header = root.findViewById<View?>(R.id.header)
                        if (header != null) {
                            val bind = CardItemBinding.bind(header)
                            i = R.id.nativeAd
                            val nativeAd = root.findViewById<View?>(R.id.nativeAd)
                            if (nativeAd != null) {
                                val nativeAdBinding = NativeAdBinding.bind(nativeAd)
                                i = R.id.emptyImage
                                val emptyImage = root.findViewById<AppCompatImageView?>(R.id.emptyImage)
                                if (emptyImage != null) {
                                    i = R.id.emptyText
                                    val emptyText = root.findViewById<TextView?>(R.id.emptyText)
                                    if (emptyText != null) {
                                        i = R.id.lockView
                                        val lockView = root.findViewById<ConstraintLayout?>(R.id.lockView)
                                        if (lockView != null) {
                                            i = R.id.card_2
                                            if (root.findViewById<CardView?>(R.id.card_2) != null) {
                                                // root is cast to ConstraintLayout, so a layout with
                                                // a different root type fails with a
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return ActivityAlbumAudiosBinding(
                                                    loadingBar, emptyText, emptyImage,
                                                    root as ConstraintLayout, lockView, recyclerView,
                                                    nativeAdBinding, bind, cardView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if loadingBar is missing, i still holds R.id.loadingBar, and the message
        // reports that id's resource name.
        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(i)}")
    }
}
