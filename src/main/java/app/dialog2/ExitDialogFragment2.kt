/*
 * Builds the exit screen from exit_dialog and wires its buttons. onCreateView inflates through i()
 * instead of the given inflater and container, checks eleven views in a fixed order, and binds the
 * nativeAdView subtree. It then stores an ExitDialogBinding, or throws a NullPointerException
 * naming the first missing view. onViewCreated attaches ExitChoiceListener with choice 0 to the no
 * button and 1 to the yes button, clears the shared NativeAdLoader.nativeAd, and hides the ad card
 * when PurchaseManager reports a purchase. The yes path reads parentActivity, so that field must
 * be set for yes to close anything.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.base.BaseController
import app.databinding.ExitDialogBinding
import app.databinding.NativeAdBinding2
import com.example.screenmirroring.R
import utils.ViewUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class ExitDialogFragment2 : BaseController {
    /**
     * Assigned at the end of a successful onCreateView. onViewCreated reads it, so it depends on
     * that call order.
     */
    lateinit var binding: ExitDialogBinding
    /**
     * Read by ExitChoiceListener on yes; while it is null, yes only logs its event and the
     * activity stays open.
     */
    var parentActivity: Activity? = null
    constructor() : super()
    constructor(flag: Int) : super()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = i().inflate(R.layout.exit_dialog, null, false)
        // Each required child is checked in turn; the last checked id is reported when one is missing
        var missingId = R.id.cardView_2
        val adCard = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.cardView_2)
        if (adCard != null) {
            missingId = R.id.shimmer_2
            if (ViewBindings.findChildViewById<ShimmerFrameLayout>(root, R.id.shimmer_2) != null) {
                missingId = R.id.firstImage
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.firstImage) != null) {
                    missingId = R.id.firstGuideline
                    if (ViewBindings.findChildViewById<Guideline>(root, R.id.firstGuideline) != null) {
                        missingId = R.id.nativeAdView
                        val adView = ViewBindings.findChildViewById<View>(root, R.id.nativeAdView)
                        if (adView != null) {
                            // The ad subtree is bound as soon as it is found, before the remaining
                            // checks; if a later view is missing, this binding is discarded along
                            // with the throw.
                            val nativeAd = NativeAdBinding2.bind(adView)
                            // This no button id (R.id.firstButton) and the yes id (R.id.yesButton_2) differ
                            // from OptionsFragment's, so the two layouts cannot stand in for each
                            // other.
                            missingId = R.id.firstButton
                            val noButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.firstButton)
                            if (noButton != null) {
                                missingId = R.id.bodyLayout
                                val content = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bodyLayout)
                                if (content != null) {
                                    missingId = R.id.textView_19
                                    if (ViewBindings.findChildViewById<TextView>(root, R.id.textView_19) != null) {
                                        missingId = R.id.textView_20
                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.textView_20) != null) {
                                            missingId = R.id.card_2
                                            if (ViewBindings.findChildViewById<CardView>(root, R.id.card_2) != null) {
                                                missingId = R.id.yesButton_2
                                                val yesButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.yesButton_2)
                                                if (yesButton != null) {
                                                    // Throws ClassCastException if the layout root is
                                                    // not a ConstraintLayout.
                                                    val rootLayout = root as ConstraintLayout
                                                    // The binding holds the ad card, the native ad
                                                    // binding, both buttons and the body layout. The
                                                    // shimmer, image, guideline, text views and card_2
                                                    // are only checked for presence.
                                                    val rootBinding = ExitDialogBinding(
                                                        rootLayout, adCard, nativeAd,
                                                        noButton, content, yesButton, 1
                                                    )
                                                    binding = rootBinding
                                                    return rootLayout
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
        // Reached only when a lookup returned null; missingId holds the first absent id, e.g.
        // R.id.firstButton when the no button is missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding

        // Buttons
        val noClick = ExitChoiceListener(this, 0)
        b.noButton.setOnClickListener(noClick)

        val yesClick = ExitChoiceListener(this, 1)
        binding.yesButton.setOnClickListener(yesClick)

        // Reset native ad state
        NativeAdLoader.nativeAd = null

        requireActivity()

        // Hide ad card if user has subscription or lifetime
        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            val ad = binding.adCardView
            ViewUtils.hide(ad)
        }
    }
}
