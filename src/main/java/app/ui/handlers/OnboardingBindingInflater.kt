/*
 * Inflates the onboarding layout and assembles its binding, checking one required view after
 * another in a fixed nested order. Before each lookup the id being sought is stored, so the first
 * null result drops out of the nesting to one shared throw that reports that id's resource name.
 * Some views are checked only for presence: the ad shimmer, the button row, the guidelines, the
 * footer and the top shimmer card. The rest, and the native ad binding, are passed to the returned
 * binding.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.NativeAdBinding
import app.databinding.OnboardingBinding
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

/**
 * Holds no state, so the one companion INSTANCE serves every caller.
 */
class OnboardingBindingInflater : (LayoutInflater) -> OnboardingBinding {

    override fun invoke(inflater: LayoutInflater): OnboardingBinding {
        // Inflated without a parent and without attaching, so the caller attaches the root, and
        // the root's layout_ attributes are not applied during this inflation.
        val root = inflater.inflate(R.layout.activity_onboarding, null, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.ac_widget_bg_view
        // The background card is the first view checked; if it is missing, id keeps its initial
        // value and the error names ac_widget_bg_view.
        val acWidgetBgView = ViewBindings.findChildViewById(root, R.id.ac_widget_bg_view) as MaterialCardView?
        if (acWidgetBgView != null) {
            id = R.id.adContainer
            // adContainer must be present but is only checked for null, not kept.
            if ((ViewBindings.findChildViewById(root, R.id.adContainer) as ShimmerFrameLayout?) != null) {
                id = R.id.back_button
                // Each lookup casts with as Type?, so a present view of the wrong class throws
                // ClassCastException instead of reaching the missing-view throw.
                val backButton = ViewBindings.findChildViewById(root, R.id.back_button) as AppCompatImageView?
                if (backButton != null) {
                    id = R.id.button_helper
                    // button_helper is kept as a TextView; the click listener rewrites its text
                    // when moving between pages.
                    val buttonHelper = ViewBindings.findChildViewById(root, R.id.button_helper) as TextView?
                    if (buttonHelper != null) {
                        id = R.id.buttons_layout
                        if ((ViewBindings.findChildViewById(root, R.id.buttons_layout) as ConstraintLayout?) != null) {
                            id = R.id.dot1
                            // The six dot images are fetched in order from dot1 to dot6 and all
                            // are kept in the binding; the first one missing stops the chain and
                            // is named in the error.
                            val dot1 = ViewBindings.findChildViewById(root, R.id.dot1) as AppCompatImageView?
                            if (dot1 != null) {
                                id = R.id.dot2
                                val dot2 = ViewBindings.findChildViewById(root, R.id.dot2) as AppCompatImageView?
                                if (dot2 != null) {
                                    id = R.id.dot3
                                    val dot3 = ViewBindings.findChildViewById(root, R.id.dot3) as AppCompatImageView?
                                    if (dot3 != null) {
                                        id = R.id.dot4
                                        val dot4 = ViewBindings.findChildViewById(root, R.id.dot4) as AppCompatImageView?
                                        if (dot4 != null) {
                                            id = R.id.dot5
                                            val dot5 = ViewBindings.findChildViewById(root, R.id.dot5) as AppCompatImageView?
                                            if (dot5 != null) {
                                                id = R.id.dot6
                                                val dot6 = ViewBindings.findChildViewById(root, R.id.dot6) as AppCompatImageView?
                                                if (dot6 != null) {
                                                    id = R.id.end_left_gl
                                                    // The end guidelines only have to exist.
                                                    if ((ViewBindings.findChildViewById(root, R.id.end_left_gl) as Guideline?) != null) {
                                                        id = R.id.end_right_gl
                                                        if ((ViewBindings.findChildViewById(root, R.id.end_right_gl) as Guideline?) != null) {
                                                            id = R.id.intro_list
                                                            // The intro list is kept as a RecyclerView; the
                                                            // click listener casts its layout manager to
                                                            // LinearLayoutManager.
                                                            val introList = ViewBindings.findChildViewById(root, R.id.intro_list) as RecyclerView?
                                                            if (introList != null) {
                                                                id = R.id.intro_next_footer
                                                                // The next footer is checked for presence only,
                                                                // between the intro list and the native ad.
                                                                if ((ViewBindings.findChildViewById(root, R.id.intro_next_footer) as ConstraintLayout?) != null) {
                                                                    id = R.id.native_ad_include
                                                                    val nativeAdView: View? = ViewBindings.findChildViewById(root, R.id.native_ad_include)
                                                                    if (nativeAdView != null) {
                                                                        // native_ad_include is an included layout, so it is
                                                                        // wrapped by NativeAdBinding.bind rather than stored
                                                                        // as a bare view.
                                                                        val nativeAd = NativeAdBinding.bind(nativeAdView)
                                                                        id = R.id.onboarding_cross_icon
                                                                        val crossIcon = ViewBindings.findChildViewById(root, R.id.onboarding_cross_icon) as AppCompatImageView?
                                                                        if (crossIcon != null) {
                                                                            id = R.id.shimmer
                                                                            // The shimmer frame is presence-checked only, while
                                                                            // its container and the two text views below are
                                                                            // kept.
                                                                            if ((ViewBindings.findChildViewById(root, R.id.shimmer) as ShimmerFrameLayout?) != null) {
                                                                                id = R.id.shimmer_container
                                                                                // shimmer_container and the two shimmer texts are
                                                                                // stored together, following the native ad and cross
                                                                                // icon in the constructor.
                                                                                val shimmerContainer = ViewBindings.findChildViewById(root, R.id.shimmer_container) as ConstraintLayout?
                                                                                if (shimmerContainer != null) {
                                                                                    id = R.id.shimmer_text_1
                                                                                    val shimmerText1 = ViewBindings.findChildViewById(root, R.id.shimmer_text_1) as TextView?
                                                                                    if (shimmerText1 != null) {
                                                                                        id = R.id.shimmer_text_2
                                                                                        val shimmerText2 = ViewBindings.findChildViewById(root, R.id.shimmer_text_2) as TextView?
                                                                                        if (shimmerText2 != null) {
                                                                                            id = R.id.shimmer_top_container
                                                                                            // The top shimmer card is required but not stored.
                                                                                            if ((ViewBindings.findChildViewById(root, R.id.shimmer_top_container) as CardView?) != null) {
                                                                                                id = R.id.widget_button
                                                                                                // widget_button is the last lookup; passing it means
                                                                                                // every required view was found.
                                                                                                val widgetButton = ViewBindings.findChildViewById(root, R.id.widget_button) as TextView?
                                                                                                if (widgetButton != null) {
                                                                                                    // Reached only when every lookup succeeded. The root
                                                                                                    // is cast to ConstraintLayout, which throws
                                                                                                    // ClassCastException if the layout's root element is
                                                                                                    // another type.
                                                                                                    return OnboardingBinding(
                                                                                                        root as ConstraintLayout,
                                                                                                        acWidgetBgView, backButton, buttonHelper,
                                                                                                        dot1, dot2, dot3, dot4, dot5, dot6,
                                                                                                        introList, nativeAd, crossIcon,
                                                                                                        shimmerContainer, shimmerText1,
                                                                                                        shimmerText2, widgetButton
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
                        }
                    }
                }
            }
        }
        // Any null lookup ends here with the last id assigned. For example, if dot1 to dot3 exist
        // but dot4 does not, id is R.id.dot4, so the NullPointerException message names dot4 and
        // no later view is looked up.
        throw NullPointerException(("Missing required view with ID: ").plus(root.resources.getResourceName(id)))
    }

    companion object {
        /**
         * Shared instance for callers that pass this inflater as a function.
         */
        val INSTANCE = OnboardingBindingInflater()
    }
}
