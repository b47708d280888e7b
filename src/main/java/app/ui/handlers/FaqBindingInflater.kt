/*
 * Inflates the FAQ activity layout and builds its binding by looking up each required child view
 * by id. All lookups run inside a run block. The first lookup that finds no view leaves the block,
 * and the id held at that moment names the missing view in the thrown exception. Some views are
 * only checked for presence and are not passed to the binding.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import databinding.ActivityFaqBinding
import app.databinding.CardItemBinding
import app.databinding.NativeAdBinding

internal object FaqBindingInflater : (LayoutInflater) -> ActivityFaqBinding {
    override fun invoke(p1: LayoutInflater): ActivityFaqBinding {
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // not attached to any view.
        val root = p1.inflate(R.layout.activity_faq, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported.
        var i = R.id.cardView_2
        run {
            val card = ViewBindings.findChildViewById(root, i) as MaterialCardView? ?: return@run
            i = R.id.shimmer_2
            ViewBindings.findChildViewById(root, i) as ShimmerFrameLayout? ?: return@run
            i = R.id.ibRecy
            val ibRecy = ViewBindings.findChildViewById(root, i) as RecyclerView? ?: return@run
            i = R.id.cardItemView
            val listLayout = ViewBindings.findChildViewById<View>(root, i) ?: return@run
            val bind3 = CardItemBinding.bind(listLayout)
            i = R.id.nativeAdView
            val recyclerLayout = ViewBindings.findChildViewById<View>(root, i) ?: return@run
            val bind4 = NativeAdBinding.bind(recyclerLayout)
            i = R.id.bodyLayout
            val shimmerNativeAdLayout = ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: return@run
            i = R.id.card_2
            ViewBindings.findChildViewById(root, i) as CardView? ?: return@run
            // This return is reached only when every lookup succeeded, so it skips the throw
            // below.
            return ActivityFaqBinding(root as ConstraintLayout, card, ibRecy, bind3, bind4, shimmerNativeAdLayout)
        }
        // Turns the failing id into its resource name. For example, if the recycler was absent,
        // this is the name of R.id.ibRecy.
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
