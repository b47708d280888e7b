/*
 * Inflates the mirror main screen layout and builds its binding, confirming that each required
 * child view exists before any is used. Before each lookup the code records the id it is about to
 * search for. When a lookup returns null, the nested chain falls through to a single throw that
 * can name that exact view. Some views are looked up only to prove they exist and are not kept.
 * The rest, plus two nested bindings, go into the returned binding.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.databinding.AdContainerBinding
import app.databinding.CardItemBinding
import app.databinding.MirrorMainBinding
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Stateless function object, so the shared INSTANCE below can be reused for every inflation.
 */
class MirrorMainBindingInflater : (LayoutInflater) -> MirrorMainBinding {
    override fun invoke(inflater: LayoutInflater): MirrorMainBinding {
        // No parent is passed and attachToRoot is false, so the caller must attach the returned
        // root itself, and the root element's layout_ attributes are not applied during this
        // inflation.
        val root = inflater.inflate(R.layout.activity_mirror_main, null, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.shimmer_2
        // findChildViewById searches the descendants of root, not root itself; shimmer_2 is only
        // required to exist and is not kept.
        if ((ViewBindings.findChildViewById(root, R.id.shimmer_2) as ShimmerFrameLayout?) != null) {
            id = R.id.appCompatImageView_5
            if ((ViewBindings.findChildViewById(root, R.id.appCompatImageView_5) as AppCompatImageView?) != null) {
                id = R.id.bannerLayoutView
                val bannerLayoutView: View? = ViewBindings.findChildViewById(root, R.id.bannerLayoutView)
                if (bannerLayoutView != null) {
                    // The banner view is an included layout, so it is wrapped in its own ad
                    // container binding rather than stored as a plain view.
                    val bannerLayout = AdContainerBinding.bind(bannerLayoutView)
                    id = R.id.bannerLayoutContainer
                    val bannerLayoutContainer = ViewBindings.findChildViewById(root, R.id.bannerLayoutContainer) as ConstraintLayout?
                    if (bannerLayoutContainer != null) {
                        id = R.id.bottomLayout
                        val bottomLayout = ViewBindings.findChildViewById(root, R.id.bottomLayout) as ConstraintLayout?
                        if (bottomLayout != null) {
                            id = R.id.enableLocationContainer
                            val enableLocationContainer = ViewBindings.findChildViewById(root, R.id.enableLocationContainer) as ConstraintLayout?
                            if (enableLocationContainer != null) {
                                id = R.id.guideline_14
                                // The six guidelines, like shimmer_2 and appCompatImageView_5,
                                // must exist but are not stored in the binding.
                                if ((ViewBindings.findChildViewById(root, R.id.guideline_14) as Guideline?) != null) {
                                    id = R.id.guideline_15
                                    if ((ViewBindings.findChildViewById(root, R.id.guideline_15) as Guideline?) != null) {
                                        id = R.id.guideline_16
                                        if ((ViewBindings.findChildViewById(root, R.id.guideline_16) as Guideline?) != null) {
                                            id = R.id.guideline_17
                                            if ((ViewBindings.findChildViewById(root, R.id.guideline_17) as Guideline?) != null) {
                                                id = R.id.guideline_18
                                                if ((ViewBindings.findChildViewById(root, R.id.guideline_18) as Guideline?) != null) {
                                                    id = R.id.guideline_19
                                                    if ((ViewBindings.findChildViewById(root, R.id.guideline_19) as Guideline?) != null) {
                                                        id = R.id.cardItemView
                                                        val topEndView: View? = ViewBindings.findChildViewById(root, R.id.cardItemView)
                                                        if (topEndView != null) {
                                                            // cardItemView is bound as a card item binding and
                                                            // stored as topEndContainer, which is where the
                                                            // click handler later reads its pro icon from.
                                                            val topEndContainer = CardItemBinding.bind(topEndView)
                                                            id = R.id.topStartView
                                                            val topStartView: View? = ViewBindings.findChildViewById(root, R.id.topStartView)
                                                            if (topStartView != null) {
                                                                AdContainerBinding.bindContent(topStartView)
                                                                // The layout's root element must be a
                                                                // ConstraintLayout; otherwise this cast throws
                                                                // ClassCastException instead of the missing-view
                                                                // error below.
                                                                val rootLayout = root as ConstraintLayout
                                                                id = R.id.contentLayout_2
                                                                val contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout_2) as ConstraintLayout?
                                                                if (contentLayout != null) {
                                                                    id = R.id.shimmerLayout
                                                                    val shimmerLayout = ViewBindings.findChildViewById(root, R.id.shimmerLayout) as ConstraintLayout?
                                                                    if (shimmerLayout != null) {
                                                                        id = R.id.textView_23
                                                                        if ((ViewBindings.findChildViewById(root, R.id.textView_23) as TextView?) != null) {
                                                                            id = R.id.bottomView
                                                                            val bottomView: View? = ViewBindings.findChildViewById(root, R.id.bottomView)
                                                                            if (bottomView != null) {
                                                                                // Reached only when every lookup in the chain
                                                                                // returned a view; the constructor takes the root
                                                                                // layout first, then the kept views and nested
                                                                                // bindings.
                                                                                return MirrorMainBinding(
                                                                                    rootLayout, bannerLayout, bannerLayoutContainer,
                                                                                    bottomLayout, enableLocationContainer, topEndContainer,
                                                                                    contentLayout, shimmerLayout, bottomView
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id still holding that view's id. For
        // example, if bottomLayout is absent, id was last set to R.id.bottomLayout, and the
        // message ends with its full resource name in package:type/entry form.
        throw NullPointerException(("Missing required view with ID: ").plus(root.resources.getResourceName(id)))
    }

    companion object {
        /**
         * Single shared inflater, usable because the class holds no state.
         */
        val INSTANCE = MirrorMainBindingInflater()
    }
}
