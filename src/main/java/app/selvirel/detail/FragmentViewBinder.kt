package app.selvirel.detail

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentDetailBinding
import app.databinding.FragmentDetailLottieBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.example.screenmirroring.chromecast.ui.view.ExpansionLayout
import com.example.screenmirroring.chromecast.ui.view.TrafficGraph

/**
 * Kind 0 expects a DetailFragment and builds FragmentDetailBinding; any other kind accepts any
 * Fragment and builds FragmentDetailLottieBinding.
 */
class FragmentViewBinder(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            // requireView throws while the fragment has no view, so this runs only between view
            // creation and destruction.
            val view = (arg as DetailFragment).requireView()
            // Id of the first required view missing from the layout
            val missingId = run {
                // Checks run in a fixed order and stop at the first missing id; views checked but
                // not kept must still exist in the layout.
                if (d_2.p<ExpansionLayout?>(view, 2131362189) == null) return@run 2131362189
                if (d_2.p<ExpansionLayout?>(view, 2131362190) == null) return@run 2131362190
                val frameLayout = d_2.p<FrameLayout?>(view, 2131362289) ?: return@run 2131362289
                if (d_2.p<AppCompatImageView?>(view, 2131362509) == null) return@run 2131362509
                if (d_2.p<AppCompatImageView?>(view, 2131362510) == null) return@run 2131362510
                val linearLayout = d_2.p<LinearLayout?>(view, 2131362565) ?: return@run 2131362565
                if (d_2.p<LinearLayout?>(view, 2131362566) == null) return@run 2131362566
                if (d_2.p<LinearLayout?>(view, 2131362567) == null) return@run 2131362567
                val recyclerView = d_2.p<RecyclerView?>(view, 2131362929) ?: return@run 2131362929
                val trafficGraph = d_2.p<TrafficGraph?>(view, 2131363151) ?: return@run 2131363151
                val primaryText = d_2.p<AppCompatTextView?>(view, 2131363184) ?: return@run 2131363184
                val secondaryText = d_2.p<AppCompatTextView?>(view, 2131363185) ?: return@run 2131363185
                val labelText = d_2.p<TextView?>(view, 2131363186) ?: return@run 2131363186
                val valueText = d_2.p<AppCompatTextView?>(view, 2131363187) ?: return@run 2131363187
                // This return leaves invoke, not the run block, so the throw below is reached only
                // when some view is missing.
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
            // The resource name rather than the raw id goes into the message.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }

        else -> {
            val view = (arg as Fragment).requireView()
            // Id of the first required view missing from the layout
            val missingId = run {
                if (d_2.p<ExpansionLayout?>(view, 2131362189) == null) return@run 2131362189
                if (d_2.p<ExpansionLayout?>(view, 2131362190) == null) return@run 2131362190
                val frameLayout = d_2.p<FrameLayout?>(view, 2131362289) ?: return@run 2131362289
                if (d_2.p<AppCompatImageView?>(view, 2131362509) == null) return@run 2131362509
                if (d_2.p<AppCompatImageView?>(view, 2131362510) == null) return@run 2131362510
                val linearLayout = d_2.p<LinearLayout?>(view, 2131362565) ?: return@run 2131362565
                if (d_2.p<LinearLayout?>(view, 2131362566) == null) return@run 2131362566
                if (d_2.p<LinearLayout?>(view, 2131362567) == null) return@run 2131362567
                // Only this layout also requires the animation view, which is checked but not
                // passed to the binding.
                if (d_2.p<LottieAnimationView?>(view, 2131362573) == null) return@run 2131362573
                val recyclerView = d_2.p<RecyclerView?>(view, 2131362929) ?: return@run 2131362929
                val trafficGraph = d_2.p<TrafficGraph?>(view, 2131363151) ?: return@run 2131363151
                val primaryText = d_2.p<AppCompatTextView?>(view, 2131363184) ?: return@run 2131363184
                val secondaryText = d_2.p<AppCompatTextView?>(view, 2131363185) ?: return@run 2131363185
                val labelText = d_2.p<TextView?>(view, 2131363186) ?: return@run 2131363186
                val valueText = d_2.p<AppCompatTextView?>(view, 2131363187) ?: return@run 2131363187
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
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
    }

    /**
     * Shared instances, one per layout kind.
     */
    internal companion object {
        internal val expansionBinder: FragmentViewBinder = FragmentViewBinder(0)
        internal val lottieBinder: FragmentViewBinder = FragmentViewBinder(1)
    }
}
