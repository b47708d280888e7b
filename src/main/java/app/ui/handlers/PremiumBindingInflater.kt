/*
 * Inflates the premium activity layout and builds its binding from child views found by id.
 * Lookups run in a fixed order inside a run block. The first missing view exits the block, and the
 * id last stored in i is reported in a NullPointerException. Many ids, such as the guidelines and
 * several text views, are only checked for presence and are not kept. Thirteen views plus the root
 * are passed to the binding constructor.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.example.screenmirroring.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.ActivityPremiumBinding

internal object PremiumBindingInflater : (LayoutInflater) -> ActivityPremiumBinding {
    override fun invoke(p1: LayoutInflater): ActivityPremiumBinding {
        // Inflated without a parent, so the returned root is not attached to any view.
        val root = p1.inflate(R.layout.activity_premium, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported.
        var i = R.id.annualCard
        run {
            val annualCard = ViewBindings.findChildViewById(root, i) as MaterialCardView? ?: return@run
            i = R.id.btnPolicy
            val btnPolicy = ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.appCompatImageView_3
            ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: return@run
            i = R.id.backBtn
            // The view with id backBtn is stored as btnVideo and fills that slot of the binding.
            val btnVideo = ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: return@run
            i = R.id.button_main
            // A presence-only check like this one still makes inflation fail when the view is
            // absent, even though the binding never holds the view.
            ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: return@run
            i = R.id.continueButton
            val continueButton = ViewBindings.findChildViewById(root, i) as MaterialButton? ?: return@run
            i = R.id.guideline_6
            // Each guideline id below is required in turn. The order matters only for which id is
            // reported when several are missing.
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.guideline_7
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.guideline_8
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.guideline_9
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.guideline_10
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.guideline_11
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.guideline_12
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.mirror_start_gl_15
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.mirror_start_gl_9
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.guideline_13
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.mirror_top_gl_10
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.mirror_top_gl_17
            ViewBindings.findChildViewById(root, i) as Guideline? ?: return@run
            i = R.id.option_weekly
            // The view with id option_weekly fills the binding's monthlyCard slot, and
            // option_weekly_title below fills monthlyPrice. Changing these ids in the layout
            // changes what the monthly fields point at.
            val monthlyCard = ViewBindings.findChildViewById(root, i) as MaterialCardView? ?: return@run
            i = R.id.monthlyFreeTrialTv
            val monthlyFreeTrialTv = ViewBindings.findChildViewById(root, i) as MaterialTextView? ?: return@run
            i = R.id.option_weekly_title
            val monthlyPrice = ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.youtubeTxt
            // The five youtubeTxt views are checked for presence only.
            ViewBindings.findChildViewById(root, i) as MaterialTextView? ?: return@run
            i = R.id.youtubeTxt1
            ViewBindings.findChildViewById(root, i) as MaterialTextView? ?: return@run
            i = R.id.youtubeTxt2
            ViewBindings.findChildViewById(root, i) as MaterialTextView? ?: return@run
            i = R.id.youtubeTxt3
            ViewBindings.findChildViewById(root, i) as MaterialTextView? ?: return@run
            i = R.id.youtubeTxt4
            ViewBindings.findChildViewById(root, i) as MaterialTextView? ?: return@run
            i = R.id.tvHeading
            val tvHeading = ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.upgradeAnimationText
            // If a view of another type sits at this id or at videoView_2, the cast throws
            // ClassCastException rather than the missing-view exception.
            val upgradeAnimationText = ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: return@run
            i = R.id.videoView_2
            val videoView = ViewBindings.findChildViewById(root, i) as AppCompatImageView? ?: return@run
            i = R.id.txt_monthly_title
            ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.txt_weekly_price
            // txt_weekly_price is kept as weeklyPrice, while the yearly price and title views
            // below are checked but not kept.
            val weeklyPrice = ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.textView_21
            ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.textView_22
            ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.txt_yearly_price
            ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.txt_yearly_title
            ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            i = R.id.weeklyCard
            // weeklyCard and weeklyFreeTrialTv are the last two lookups, so a missing weekly view
            // is reported only after every earlier id was found.
            val weeklyCard = ViewBindings.findChildViewById(root, i) as MaterialCardView? ?: return@run
            i = R.id.weeklyFreeTrialTv
            val weeklyFreeTrialTv = ViewBindings.findChildViewById(root, i) as TextView? ?: return@run
            // Argument order must match the binding constructor's parameters. The three cards
            // share the MaterialCardView type, so swapping them would still compile.
            return ActivityPremiumBinding(root as ConstraintLayout, annualCard, btnPolicy, btnVideo, continueButton, monthlyCard, monthlyFreeTrialTv, monthlyPrice, tvHeading, upgradeAnimationText, videoView, weeklyPrice, weeklyCard, weeklyFreeTrialTv)
        }
        // Reached only after an early exit, so i still holds the id that was not found.
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
