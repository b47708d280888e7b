/*
 * Shows a star-rating prompt. The rating listener ties the yes button's enabled state to the
 * chosen rating. Yes logs an event naming the whole-star count and dismisses for one star or more,
 * and no simply dismisses.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseController
import app.databinding.NativeAdBinding
import utils.clickAlpha
import utils.logEvent

class RatingDialogFragment() : BaseController() {

    lateinit var binding: NativeAdBinding
    var onDismiss: (() -> Unit)? = null
    var callback: (() -> Any?)? = null
    constructor(flag: Int) : this()

    fun close() = dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            NativeAdBinding.inflate(
                layoutInflater,
                null,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.noButton.clickAlpha(800L) {
            dismiss()
        }

        binding.yesButton.clickAlpha(800L) {
            // toInt truncates, so a rating of 3.5 becomes 3 and logs rating_3_stars.
            val ratingStars = binding.ratingBar.rating.toInt()

            context?.logEvent(
                when (ratingStars) {
                    1 -> "rating_1_star"
                    2 -> "rating_2_stars"
                    3 -> "rating_3_stars"
                    4 -> "rating_4_stars"
                    5 -> "rating_5_stars"

                    else -> "rating_0_stars"
                }
            )

            // For a rating below one, the event is still logged but the dialog stays open.
            if (ratingStars >= 1) dismiss()
        }

        // Each rating change re-checks the threshold. For example, 0.5 disables the yes button and
        // 1.0 enables it.
        binding.ratingBar.setOnRatingChangeListener { _, rating ->
            binding.yesButton.isEnabled = rating >= 1
        }
    }

}
