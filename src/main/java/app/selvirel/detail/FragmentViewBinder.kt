/*
 * Builds view bindings for the detail screen's two layout variants by looking up each required
 * child under the fragment's root view. Kind 0 produces FragmentDetailBinding from a
 * DetailFragment, and any other kind produces FragmentDetailLottieBinding from any Fragment, which
 * also needs a Lottie view. Both paths check ids in a fixed order and stop at the first one that
 * is absent, then throw with that id's resource name. The binding is returned only when every
 * check passes, and the companion object holds one shared instance per kind.
 */
package app.selvirel.detail

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentDetailBinding
import app.databinding.FragmentDetailLottieBinding
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ui.view.ExpansionLayout
import com.example.screenmirroring.chromecast.ui.view.TrafficGraph

/**
 * Kind selects the layout and is fixed at construction, so one instance always yields the same
 * binding type.
 */
class FragmentViewBinder(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            // requireView throws IllegalStateException if the fragment has no view yet, so this
            // must run between onCreateView and onDestroyView; an argument that is not a
            // DetailFragment fails the cast with ClassCastException.
            val view = (arg as DetailFragment).requireView()
            // Id of the first required view missing from the layout
            val missingId = run {
                // Views tested with == null and not kept, such as the expansion layouts and image
                // views, only have to exist; the binding constructor does not receive them.
                if (ViewBindings.findChildViewById<ExpansionLayout?>(view, R.id.expansionLayout) == null) return@run R.id.expansionLayout
                if (ViewBindings.findChildViewById<ExpansionLayout?>(view, R.id.expansionLayout_2) == null) return@run R.id.expansionLayout_2
                // The elvis return@run leaves the run block with this id, which becomes missingId;
                // a view that is found is kept for the constructor.
                val frameLayout = ViewBindings.findChildViewById<FrameLayout?>(view, R.id.frameLayout) ?: return@run R.id.frameLayout
                if (ViewBindings.findChildViewById<AppCompatImageView?>(view, R.id.appCompatImageView_6) == null) return@run R.id.appCompatImageView_6
                if (ViewBindings.findChildViewById<AppCompatImageView?>(view, R.id.appCompatImageView_7) == null) return@run R.id.appCompatImageView_7
                val linearLayout = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.linearLayout) ?: return@run R.id.linearLayout
                if (ViewBindings.findChildViewById<LinearLayout?>(view, R.id.linearLayout_2) == null) return@run R.id.linearLayout_2
                if (ViewBindings.findChildViewById<LinearLayout?>(view, R.id.linearLayout_3) == null) return@run R.id.linearLayout_3
                val recyclerView = ViewBindings.findChildViewById<RecyclerView?>(view, R.id.recyclerView_4) ?: return@run R.id.recyclerView_4
                val trafficGraph = ViewBindings.findChildViewById<TrafficGraph?>(view, R.id.trafficGraph) ?: return@run R.id.trafficGraph
                val primaryText = ViewBindings.findChildViewById<AppCompatTextView?>(view, R.id.primaryText) ?: return@run R.id.primaryText
                val secondaryText = ViewBindings.findChildViewById<AppCompatTextView?>(view, R.id.secondaryText) ?: return@run R.id.secondaryText
                val labelText = ViewBindings.findChildViewById<TextView?>(view, R.id.labelText_2) ?: return@run R.id.labelText_2
                val valueText = ViewBindings.findChildViewById<AppCompatTextView?>(view, R.id.valueText) ?: return@run R.id.valueText
                // This return is non-local: run is inline, so it leaves invoke itself with the
                // binding, and the throw below is reached only through a return@run. The root is
                // cast to NestedScrollView, so any other root type throws ClassCastException.
                return FragmentDetailBinding(
                    view as NestedScrollView,
                    frameLayout,
                    linearLayout,
                    recyclerView,
                    trafficGraph,
                    primaryText,
                    secondaryText,
                    labelText,
                    valueText,
                )
            }
            // getResourceName turns the int id into its full package:type/entry name, so a missing
            // valueText gives a message ending in id/valueText that points straight at the layout
            // entry.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }

        else -> {
            // Unlike kind 0, this branch accepts any Fragment, not only DetailFragment.
            val view = (arg as Fragment).requireView()
            // Id of the first required view missing from the layout
            val missingId = run {
                if (ViewBindings.findChildViewById<ExpansionLayout?>(view, R.id.expansionLayout) == null) return@run R.id.expansionLayout
                if (ViewBindings.findChildViewById<ExpansionLayout?>(view, R.id.expansionLayout_2) == null) return@run R.id.expansionLayout_2
                val frameLayout = ViewBindings.findChildViewById<FrameLayout?>(view, R.id.frameLayout) ?: return@run R.id.frameLayout
                if (ViewBindings.findChildViewById<AppCompatImageView?>(view, R.id.appCompatImageView_6) == null) return@run R.id.appCompatImageView_6
                if (ViewBindings.findChildViewById<AppCompatImageView?>(view, R.id.appCompatImageView_7) == null) return@run R.id.appCompatImageView_7
                val linearLayout = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.linearLayout) ?: return@run R.id.linearLayout
                if (ViewBindings.findChildViewById<LinearLayout?>(view, R.id.linearLayout_2) == null) return@run R.id.linearLayout_2
                if (ViewBindings.findChildViewById<LinearLayout?>(view, R.id.linearLayout_3) == null) return@run R.id.linearLayout_3
                // Only the Lottie variant checks lottieAnimationView, and like the other
                // presence-only views it is not passed to the binding.
                if (ViewBindings.findChildViewById<LottieAnimationView?>(view, R.id.lottieAnimationView) == null) return@run R.id.lottieAnimationView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView?>(view, R.id.recyclerView_4) ?: return@run R.id.recyclerView_4
                val trafficGraph = ViewBindings.findChildViewById<TrafficGraph?>(view, R.id.trafficGraph) ?: return@run R.id.trafficGraph
                val primaryText = ViewBindings.findChildViewById<AppCompatTextView?>(view, R.id.primaryText) ?: return@run R.id.primaryText
                val secondaryText = ViewBindings.findChildViewById<AppCompatTextView?>(view, R.id.secondaryText) ?: return@run R.id.secondaryText
                val labelText = ViewBindings.findChildViewById<TextView?>(view, R.id.labelText_2) ?: return@run R.id.labelText_2
                val valueText = ViewBindings.findChildViewById<AppCompatTextView?>(view, R.id.valueText) ?: return@run R.id.valueText
                // Same non-local return as kind 0; the constructor takes the same nine views in
                // the same order.
                return FragmentDetailLottieBinding(
                    view as NestedScrollView,
                    frameLayout,
                    linearLayout,
                    recyclerView,
                    trafficGraph,
                    primaryText,
                    secondaryText,
                    labelText,
                    valueText,
                )
            }
            // Reached only when a lookup failed; missingId is the first absent id in the check
            // order above.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
    }

    /**
     * One instance per kind, so callers can share these instead of creating new binders.
     */
    internal companion object {
        internal val expansionBinder: FragmentViewBinder = FragmentViewBinder(0)
        internal val lottieBinder: FragmentViewBinder = FragmentViewBinder(1)
    }
}
