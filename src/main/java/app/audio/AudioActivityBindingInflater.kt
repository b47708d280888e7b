/*
 * Inflates the audio activity layout without a parent and builds an ActivityAudioBinding from its
 * root and its required children, looked up in a fixed order. Two included layouts, the card item
 * and the native ad, are wrapped in their own CardItemBinding and NativeAdBinding. Two children,
 * shimmer_2 and card_2, are only checked for presence and are not kept in the binding. The first
 * missing child stops the chain, and its resource name goes into a NullPointerException.
 */
package app.audio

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
import databinding.ActivityAudioBinding
import app.databinding.CardItemBinding
import app.databinding.NativeAdBinding

object AudioActivityBindingInflater : (LayoutInflater) -> ActivityAudioBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAudioBinding {
        // No parent is given, so the root comes back detached and the attach flag has no effect.
        val view = inflater.inflate(R.layout.activity_audio, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.cardView_2
        val cardView = ViewBindings.findChildViewById(view, id) as MaterialCardView?
        if (cardView != null) {
            id = R.id.shimmer_2
            // The shimmer view must exist, but its reference is dropped once the check passes.
            if (ViewBindings.findChildViewById(view, id) as ShimmerFrameLayout? != null) {
                id = R.id.pager
                val pager = ViewBindings.findChildViewById(view, id) as ViewPager?
                if (pager != null) {
                    id = R.id.cardItemView
                    val cardItemView = ViewBindings.findChildViewById<View>(view, id)
                    if (cardItemView != null) {
                        // The included view is wrapped in its own binding, which is then passed to
                        // ActivityAudioBinding alongside the other children.
                        val cardItemBinding = CardItemBinding.bind(cardItemView)
                        id = R.id.nativeAdView
                        val nativeAdView = ViewBindings.findChildViewById<View>(view, id)
                        if (nativeAdView != null) {
                            val nativeAdBinding = NativeAdBinding.bind(nativeAdView)
                            id = R.id.bodyLayout
                            val bodyLayout = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                            if (bodyLayout != null) {
                                id = R.id.tabLayout
                                val tabLayout = ViewBindings.findChildViewById(view, id) as TabLayout?
                                if (tabLayout != null) {
                                    id = R.id.card_2
                                    // card_2 is required in the same way as shimmer_2 but is not
                                    // passed on. The binding is built only after all eight lookups
                                    // succeed.
                                    if (ViewBindings.findChildViewById(view, id) as CardView? != null) {
                                        return ActivityAudioBinding(
                                            view as ConstraintLayout,
                                            bodyLayout,
                                            pager,
                                            nativeAdBinding,
                                            cardItemBinding,
                                            cardView,
                                            tabLayout
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, a missing tabLayout reports tabLayout,
        // because card_2 was never tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
