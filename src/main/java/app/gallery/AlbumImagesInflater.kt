/*
 * Builds the album images screen's view binding by inflating its layout without a parent and
 * resolving each required child by ID. Every lookup throws NullPointerException naming the missing
 * resource, so a layout that lacks any required view fails at inflation time rather than later.
 * Two included sections get their own bindings, and the results are passed positionally to
 * ActivityAlbumImagesBinding.
 */
package app.gallery

import androidx.viewbinding.ViewBindings
import app.databinding.ActivityAlbumImagesBinding
import app.databinding.CardItemBinding
import app.databinding.NativeAdBinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

object AlbumImagesInflater : (LayoutInflater) -> ActivityAlbumImagesBinding {
    override operator fun invoke(src: LayoutInflater): ActivityAlbumImagesBinding {
        // A null parent with attachToRoot false returns the layout's own root view, which is not
        // attached to anything here.
        val root = src.inflate(R.layout.activity_album_images, null, false)
        val _cardView = ViewBindings.findChildViewById(root, R.id.cardView) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cardView)}")

        // The shimmer view and the toolbar card must exist but are not kept in the binding.
        ViewBindings.findChildViewById(root, R.id.shimmerView) as ShimmerFrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.shimmerView)}")

        val _recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}")

        val q_cta_1: View = ViewBindings.findChildViewById(root, R.id.q_cta_1)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.q_cta_1)}")
        // The included q_cta_1 layout is bound as a CardItemBinding and becomes the header
        // binding.
        val _headerBinding = CardItemBinding.bind(q_cta_1)

        val _loadingBar = ViewBindings.findChildViewById(root, R.id.loadingBar) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.loadingBar)}")

        val nativeAdView: View = ViewBindings.findChildViewById(root, R.id.nativeAdLayout)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nativeAdLayout)}")
        // The nativeAdLayout view is wrapped as a NativeAdBinding for the binding's native ad
        // section.
        val _nativeAdBinding = NativeAdBinding.bind(nativeAdView)

        val _emptyImage = ViewBindings.findChildViewById(root, R.id.emptyImage) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.emptyImage)}")

        val _emptyText = ViewBindings.findChildViewById(root, R.id.emptyText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.emptyText)}")

        val _small_to_large_container = ViewBindings.findChildViewById(root, R.id.small_to_large_container) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.small_to_large_container)}")

        ViewBindings.findChildViewById(root, R.id.toolbarCard) as CardView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbarCard)}")

        // The arguments are positional, so their order must match the ActivityAlbumImagesBinding
        // constructor. The root cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return ActivityAlbumImagesBinding(
            _loadingBar,
            _emptyText,
            _emptyImage,
            root as ConstraintLayout,
            _small_to_large_container,
            _recyclerView,
            _nativeAdBinding,
            _headerBinding,
            _cardView
        )
    }
}
