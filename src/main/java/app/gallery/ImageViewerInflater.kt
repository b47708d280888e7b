/*
 * Builds the image viewer screen's view binding by inflating its layout without a parent and
 * resolving each required child by ID. A missing view throws NullPointerException with its
 * resource name. The five guidelines, the shimmer view, the toolbar card and the top toolbar are
 * only checked for presence and are not kept. The included header and native ad layouts get their
 * own bindings, and the kept views go positionally into ActivityImageViewerBinding.
 */
package app.gallery

import androidx.viewbinding.ViewBindings
import app.databinding.ActivityImageViewerBinding
import app.databinding.CardItemBinding
import app.databinding.NativeAdBinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

object ImageViewerInflater : (LayoutInflater) -> ActivityImageViewerBinding {

    override operator fun invoke(src: LayoutInflater): ActivityImageViewerBinding {
        // Inflating with a null parent and attachToRoot false yields the detached root view
        // itself.
        val root = src.inflate(R.layout.activity_image_viewer, null, false)
        // The cast to a nullable type lets the elvis throw NullPointerException on a missing view,
        // while a view of the wrong class throws ClassCastException instead.
        val _cardView = ViewBindings.findChildViewById(root, R.id.cardView) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cardView)}")
        ViewBindings.findChildViewById(root, R.id.shimmerView) as ShimmerFrameLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.shimmerView)}")
        val _backImage = ViewBindings.findChildViewById(root, R.id.backImage) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.backImage)}")
        // The g_home guidelines are verified one by one, and if any of the five is missing,
        // inflation is aborted.
        ViewBindings.findChildViewById(root, R.id.g_home_1) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.g_home_1)}")
        ViewBindings.findChildViewById(root, R.id.g_home_2) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.g_home_2)}")
        ViewBindings.findChildViewById(root, R.id.g_home_3) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.g_home_3)}")
        ViewBindings.findChildViewById(root, R.id.g_home_4) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.g_home_4)}")
        ViewBindings.findChildViewById(root, R.id.g_home_5) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.g_home_5)}")
        // q_cta_1 is an included layout, bound as a CardItemBinding to form the header binding.
        val q_cta_1: View = ViewBindings.findChildViewById(root, R.id.q_cta_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.q_cta_1)}")
        val _headerBinding = CardItemBinding.bind(q_cta_1)
        val _loadingBar = ViewBindings.findChildViewById(root, R.id.loadingBar) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.loadingBar)}")
        val _messages = ViewBindings.findChildViewById(root, R.id.messages) as TextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.messages)}")
        // The view stored as the binding's recycler comes from the imagesRecyclerView ID.
        val _recyclerView = ViewBindings.findChildViewById(root, R.id.imagesRecyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.imagesRecyclerView)}")
        val nativeAdView: View = ViewBindings.findChildViewById(root, R.id.nativeAdLayout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nativeAdLayout)}")
        val _nativeAdBinding = NativeAdBinding.bind(nativeAdView)
        val _shareImage = ViewBindings.findChildViewById(root, R.id.shareImage) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.shareImage)}")
        val _small_to_large_container = ViewBindings.findChildViewById(root, R.id.small_to_large_container) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.small_to_large_container)}")
        ViewBindings.findChildViewById(root, R.id.toolbarCard) as CardView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbarCard)}")
        // The top toolbar is the last presence check before the binding is built, and like the
        // toolbar card it is not kept.
        ViewBindings.findChildViewById(root, R.id.topToolbar) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.topToolbar)}")
        // The positional arguments must follow ActivityImageViewerBinding's parameter order, which
        // differs from the album binding's. The root cast fails unless the layout root is a
        // ConstraintLayout.
        return ActivityImageViewerBinding(
            root as ConstraintLayout,
            _cardView,
            _backImage,
            _headerBinding,
            _loadingBar,
            _messages,
            _recyclerView,
            _nativeAdBinding,
            _shareImage,
            _small_to_large_container
        )
    }
}
