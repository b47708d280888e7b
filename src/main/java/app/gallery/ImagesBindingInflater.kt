/*
 * Builds the image list screen's binding by inflating its layout and looking up each required
 * child by id. The lookups run in a fixed order, and the first id not found aborts with a
 * NullPointerException naming it. Some children are only checked for presence and are not kept in
 * the binding.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import app.databinding.CardItemBinding
import app.databinding.ActivityImagesBinding
import app.databinding.NativeAdBinding2

object ImagesBindingInflater : (LayoutInflater) -> ActivityImagesBinding {
    override fun invoke(p1: LayoutInflater): ActivityImagesBinding {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, and
        // any layout_ attributes on that root are not applied.
        val root = p1.inflate(R.layout.images_activity, null, false)
        val cardId = R.id.adsLoadingLotte
        val shimmerId = R.id.adsLoadingShimmerRoot
        val cardItemId = R.id.card_item
        val pagerId = R.id.ed_password
        val adLayoutId = R.id.mainFrame
        val footerId = R.id.quaternaryView
        val tabsId = R.id.rootLayout

        // every required child must be present, else the first missing id is reported
        val card = ViewBindings.findChildViewById<MaterialCardView>(root, cardId) ?: root.missingId(cardId)
            // This lookup, like the toolbar one below, only checks that the view exists; its
            // result is discarded.
            ViewBindings.findChildViewById<ShimmerFrameLayout>(root, shimmerId) ?: root.missingId(shimmerId)
        val cardItemView = ViewBindings.findChildViewById<View>(root, cardItemId) ?: root.missingId(cardItemId)
        // The card item and the ad layout are wrapped in their own bindings before being passed to
        // the screen binding.
        val cardItem = CardItemBinding.bind(cardItemView)
        val pager = ViewBindings.findChildViewById<ViewPager>(root, pagerId) ?: root.missingId(pagerId)
        val adLayoutView = ViewBindings.findChildViewById<View>(root, adLayoutId) ?: root.missingId(adLayoutId)
        val adLayout = NativeAdBinding2.bind(adLayoutView)
        val footer = ViewBindings.findChildViewById<ConstraintLayout>(root, footerId) ?: root.missingId(footerId)
       val tabs = ViewBindings.findChildViewById<TabLayout>(root, tabsId) ?: root.missingId(tabsId)
        ViewBindings.findChildViewById<CardView>(root, R.id.toolbar) ?: root.missingId(R.id.toolbar)
        // The root must be a ConstraintLayout, or this cast throws. The arguments must follow the
        // binding constructor's parameter order.
        return ActivityImagesBinding(root as ConstraintLayout, card, cardItem, pager, adLayout,  footer,tabs)
    }

    /**
     * getResourceName returns the full package:type/entry name, so the message identifies exactly
     * which view is missing.
     */
    private fun View.missingId(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
