/*
 * Builds the options screen from dialog_options and hooks its two buttons to
 * OptionsChoiceListener. onCreateView inflates through i(), checks twelve views in a fixed order,
 * and throws a NullPointerException naming the first one absent. On success the fragment keeps a
 * NativeAdBinding2 built around the whole layout, which nests a second NativeAdBinding2 made by
 * bind() from the nativeAdView subtree. onViewCreated passes choice 0 for the no button and 1 for
 * the yes button. Unlike ExitDialogFragment2, it touches neither the native ad state nor the ad
 * card.
 */
package app.dialog2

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
import app.base.BaseController
import app.databinding.NativeAdBinding2
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class OptionsFragment : BaseController {
    /**
     * Same class as the nested nativeAd binding, but this one wraps the whole root layout. It is
     * set only at the end of a successful onCreateView and is read in onViewCreated.
     */
    lateinit var binding: NativeAdBinding2

    constructor() : super()
    constructor(flag: Int) : super()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = i().inflate(R.layout.dialog_options, null, false)
        // Each required child is checked in turn; the last checked id is reported when one is missing
        var missingId = R.id.cardView_2
        if (ViewBindings.findChildViewById<MaterialCardView>(root, R.id.cardView_2) != null) {
            missingId = R.id.shimmer_2
            // The shimmer, image and guideline are kept in locals because the binding constructor
            // needs them; views that are only checked are looked up inline.
            val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, R.id.shimmer_2)
            if (shimmer != null) {
                missingId = R.id.firstImage
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.firstImage) != null) {
                    missingId = R.id.image_2
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.image_2)
                    if (image != null) {
                        missingId = R.id.firstGuideline
                        val guideline = ViewBindings.findChildViewById<Guideline>(root, R.id.firstGuideline)
                        if (guideline != null) {
                            missingId = R.id.nativeAdView
                            val adView = ViewBindings.findChildViewById<View>(root, R.id.nativeAdView)
                            if (adView != null) {
                                // Bound right away from the nativeAdView subtree, before the rest
                                // of the checks; a later missing view discards it along with the
                                // throw.
                                val nativeAd = NativeAdBinding2.bind(adView)
                                missingId = R.id.noButton
                                val noButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.noButton)
                                if (noButton != null) {
                                    missingId = R.id.bodyLayout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bodyLayout) != null) {
                                        missingId = R.id.textView_19
                                        if (ViewBindings.findChildViewById<TextView>(root, R.id.textView_19) != null) {
                                            missingId = R.id.textView_20
                                            if (ViewBindings.findChildViewById<TextView>(root, R.id.textView_20) != null) {
                                                missingId = R.id.card_2
                                                val card = ViewBindings.findChildViewById<CardView>(root, R.id.card_2)
                                                if (card != null) {
                                                    missingId = R.id.yesButton
                                                    val yesButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.yesButton)
                                                    if (yesButton != null) {
                                                        // Throws ClassCastException if the layout root is
                                                        // not a ConstraintLayout.
                                                        val rootLayout = root as ConstraintLayout
                                                        // Holds the shimmer, image, guideline, ad binding,
                                                        // both buttons and card_2. cardView_2, firstImage,
                                                        // bodyLayout and the two text views are checked but
                                                        // not held.
                                                        val rootBinding = NativeAdBinding2(
                                                            rootLayout, shimmer, image, guideline,
                                                            nativeAd, noButton, card, yesButton
                                                        )
                                                        binding = rootBinding
                                                        // Returning here skips the throw, which runs only
                                                        // after a failed lookup.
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
        }
        // Reached only when a lookup returned null; missingId then names the first absent view,
        // e.g. R.id.yesButton when only the yes button is missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having stored binding first.
        val b = binding
        b.noButton.setOnClickListener(OptionsChoiceListener(this, 0))
        binding.yesButton.setOnClickListener(OptionsChoiceListener(this, 1))
    }
}
