package app.ui.handlers

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.bumptech.glide.d_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.ActivityPremiumBinding

/**
 * Builds ActivityPremiumBinding by hand. Every listed view is required, even ones the binding does
 * not keep.
 */
internal object PremiumBindingInflater : (LayoutInflater) -> ActivityPremiumBinding {
    override fun invoke(p1: LayoutInflater): ActivityPremiumBinding {
        val root = p1.inflate(2131558466, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported.
        var i = 2131361912
        // Each id is stored in i before its lookup. A null result leaves run with i naming the
        // missing view, and the code after the block reports it.
        run {
            val annualCard = d_2.p(root, i) as MaterialCardView? ?: return@run
            i = 2131361916
            val btnPolicy = d_2.p(root, i) as TextView? ?: return@run
            i = 2131361927
            // Results that are thrown away still check that the view exists. A view of another
            // type throws ClassCastException instead of being reported as missing.
            d_2.p(root, i) as AppCompatImageView? ?: return@run
            i = 2131361987
            val btnVideo = d_2.p(root, i) as AppCompatImageView? ?: return@run
            i = 2131362103
            d_2.p(root, i) as ConstraintLayout? ?: return@run
            i = 2131362119
            val continueButton = d_2.p(root, i) as MaterialButton? ?: return@run
            i = 2131362343
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362344
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362346
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362347
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362348
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362349
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362350
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362351
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362352
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362353
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362354
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362355
            d_2.p(root, i) as Guideline? ?: return@run
            i = 2131362648
            val monthlyCard = d_2.p(root, i) as MaterialCardView? ?: return@run
            i = 2131362649
            val monthlyFreeTrialTv = d_2.p(root, i) as MaterialTextView? ?: return@run
            i = 2131362650
            val monthlyPrice = d_2.p(root, i) as TextView? ?: return@run
            i = 2131362855
            d_2.p(root, i) as MaterialTextView? ?: return@run
            i = 2131362856
            d_2.p(root, i) as MaterialTextView? ?: return@run
            i = 2131362857
            d_2.p(root, i) as MaterialTextView? ?: return@run
            i = 2131362859
            d_2.p(root, i) as MaterialTextView? ?: return@run
            i = 2131362860
            d_2.p(root, i) as MaterialTextView? ?: return@run
            i = 2131362873
            val tvHeading = d_2.p(root, i) as TextView? ?: return@run
            i = 2131362924
            val upgradeAnimationText = d_2.p(root, i) as AppCompatImageView? ?: return@run
            i = 2131362925
            val videoView = d_2.p(root, i) as AppCompatImageView? ?: return@run
            i = 2131363049
            d_2.p(root, i) as TextView? ?: return@run
            i = 2131363073
            val weeklyPrice = d_2.p(root, i) as TextView? ?: return@run
            i = 2131363093
            d_2.p(root, i) as TextView? ?: return@run
            i = 2131363094
            d_2.p(root, i) as TextView? ?: return@run
            i = 2131363096
            d_2.p(root, i) as TextView? ?: return@run
            i = 2131363097
            d_2.p(root, i) as TextView? ?: return@run
            i = 2131363255
            val weeklyCard = d_2.p(root, i) as MaterialCardView? ?: return@run
            i = 2131363256
            val weeklyFreeTrialTv = d_2.p(root, i) as TextView? ?: return@run
            // This line is reached only when every lookup succeeded. The root must itself be a
            // ConstraintLayout, or this cast throws.
            return ActivityPremiumBinding(root as ConstraintLayout, annualCard, btnPolicy, btnVideo, continueButton, monthlyCard, monthlyFreeTrialTv, monthlyPrice, tvHeading, upgradeAnimationText, videoView, weeklyPrice, weeklyCard, weeklyFreeTrialTv)
        }
        // Turns the id into its resource name so the message is readable.
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
