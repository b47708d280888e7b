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
import app.base.BaseController
import app.databinding.NativeAdBinding2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Fragment whose view must contain every checked child; the binding built here is what
 * onViewCreated uses to wire the two buttons.
 */
class OptionsFragment : BaseController {
    lateinit var binding: NativeAdBinding2

    constructor() : super()
    /**
     * The flag argument is not used; both constructors make the same super call.
     */
    constructor(flag: Int) : super()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching; the returned view is handed back for the
        // fragment to attach.
        val root = i().inflate(2131558522, null, false)
        // Each required child is checked in turn; the last checked id is reported when one is missing
        var missingId = 2131361867
        if (d_2.p<MaterialCardView>(root, 2131361867) != null) {
            missingId = 2131361870
            val shimmer = d_2.p<ShimmerFrameLayout>(root, 2131361870)
            if (shimmer != null) {
                missingId = 2131361920
                if (d_2.p<AppCompatImageView>(root, 2131361920) != null) {
                    missingId = 2131361934
                    val image = d_2.p<AppCompatImageView>(root, 2131361934)
                    if (image != null) {
                        missingId = 2131362329
                        val guideline = d_2.p<Guideline>(root, 2131362329)
                        if (guideline != null) {
                            missingId = 2131362745
                            val adView = d_2.p<View>(root, 2131362745)
                            if (adView != null) {
                                // The ad child gets its own NativeAdBinding2, which is nested
                                // inside the outer binding.
                                val nativeAd = NativeAdBinding2.bind(adView)
                                missingId = 2131362764
                                val noButton = d_2.p<MaterialButton>(root, 2131362764)
                                if (noButton != null) {
                                    missingId = 2131362985
                                    if (d_2.p<ConstraintLayout>(root, 2131362985) != null) {
                                        missingId = 2131363089
                                        if (d_2.p<TextView>(root, 2131363089) != null) {
                                            missingId = 2131363091
                                            if (d_2.p<TextView>(root, 2131363091) != null) {
                                                missingId = 2131363132
                                                val card = d_2.p<CardView>(root, 2131363132)
                                                if (card != null) {
                                                    missingId = 2131363276
                                                    val yesButton = d_2.p<MaterialButton>(root, 2131363276)
                                                    if (yesButton != null) {
                                                        // The cast requires the layout's root to be a
                                                        // ConstraintLayout; any other root type throws
                                                        // ClassCastException here.
                                                        val rootLayout = root as ConstraintLayout
                                                        val rootBinding = NativeAdBinding2(
                                                            rootLayout, shimmer, image, guideline,
                                                            nativeAd, noButton, card, yesButton
                                                        )
                                                        // binding is assigned only on this path, so a
                                                        // missing view throws before onViewCreated can read
                                                        // an uninitialized lateinit.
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
        }
        // Reached only when a lookup returned null; missingId then names the first absent view,
        // e.g. 2131363276 when only the yes button is missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding
        // No gets choice 0 and yes gets choice 1; both listeners hold this fragment.
        b.noButton.setOnClickListener(OptionsChoiceListener(this, 0))
        binding.yesButton.setOnClickListener(OptionsChoiceListener(this, 1))
    }
}
