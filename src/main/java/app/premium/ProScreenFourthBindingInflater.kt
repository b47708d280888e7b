/*
 * Builds the binding for the fourth premium screen by inflating its layout and looking up each
 * child view by ID. Every lookup must find a view of the declared type: a missing view throws
 * NullPointerException with the resource name, and a view of another type throws
 * ClassCastException. Views kept in locals become constructor arguments of the binding; the other
 * lookups only check that the view is present and of the expected type, and their results are
 * discarded. The inflated root itself must be a ConstraintLayout.
 */
package app.premium

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.databinding.ProScreenFourthBinding
import com.example.screenmirroring.R
import com.google.android.material.card.MaterialCardView

/**
 * Declared as an object implementing Function1, so it can be passed wherever a (LayoutInflater) ->
 * ProScreenFourthBinding function is expected and keeps no state between calls.
 */
object ProScreenFourthBindingInflater : Function1<LayoutInflater, ProScreenFourthBinding> {
    /**
     * Each call inflates a fresh view tree, so every returned binding owns its own views.
     */
    override fun invoke(inflater: LayoutInflater): ProScreenFourthBinding {
        // Inflated with no parent and attachToRoot false, so the caller is responsible for
        // attaching the root.
        val inflate = inflater.inflate(R.layout.pro_screen_fourth, null, false)
        // Every required child view is looked up in order; the first missing one aborts with its resource name.
        val titleText = ViewBindings.findChildViewById(inflate, R.id.titleText_2) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.titleText_2)}")
        // Result discarded: this line and the other unassigned lookups only check presence and
        // type, and the binding exposes no field for them.
        ViewBindings.findChildViewById(inflate, R.id.textView_3) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_3)}")
        // Kept for the binding; this card is one of the two that the trial switch shows or hides.
        val annualTrailView = ViewBindings.findChildViewById(inflate, R.id.annualTrailView) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.annualTrailView)}")
        val btnContinue = ViewBindings.findChildViewById(inflate, R.id.btnContinue) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.btnContinue)}")
        ViewBindings.findChildViewById(inflate, R.id.appCompatImageView_4) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.appCompatImageView_4)}")
        // The cast is to AppCompatImageView, so a plain ImageView at this ID would throw
        // ClassCastException, even though the lookup itself found a view.
        val floatingSlider = ViewBindings.findChildViewById(inflate, R.id.floatingSlider) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.floatingSlider)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_4) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_4)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_5) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_5)}")
        // The view with this ID is expected to be a ConstraintLayout, not a toolbar class, because
        // the cast on this line requires it.
        val materialToolbar3 = ViewBindings.findChildViewById(inflate, R.id.materialToolbar3) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.materialToolbar3)}")
        // Kept for the binding; its text is replaced whenever the trial switch changes.
        val planPriceText = ViewBindings.findChildViewById(inflate, R.id.planPriceText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.planPriceText)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_6) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_6)}")
        // The guidelines from here through guideline_30 are only checked for presence and are not
        // passed to the binding.
        ViewBindings.findChildViewById(inflate, R.id.guideline_26) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.guideline_26)}")
        ViewBindings.findChildViewById(inflate, R.id.guideline_27) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.guideline_27)}")
        ViewBindings.findChildViewById(inflate, R.id.guideline_28) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.guideline_28)}")
        ViewBindings.findChildViewById(inflate, R.id.guideline_29) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.guideline_29)}")
        ViewBindings.findChildViewById(inflate, R.id.guideline_30) as Guideline? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.guideline_30)}")
        // The image views from here through imageView_9 are checked the same way and dropped; a
        // lookup failing earlier in the sequence means later ones never run.
        ViewBindings.findChildViewById(inflate, R.id.imageView_3) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_3)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_4) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_4)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_5) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_5)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_6) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_6)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_7) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_7)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_8) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_8)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_9) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_9)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_7) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_7)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_10) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_10)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_11) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_11)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_12) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_12)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_13) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_13)}")
        ViewBindings.findChildViewById(inflate, R.id.imageView_14) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.imageView_14)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_8) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_8)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_9) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_9)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_10) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_10)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_11) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_11)}")
        // Plan cards and their texts are kept in pairs, and their stroke colours are set by the
        // trial switch.
        val firstPlanText = ViewBindings.findChildViewById(inflate, R.id.firstPlanText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.firstPlanText)}")
        val firstPlanCard = ViewBindings.findChildViewById(inflate, R.id.firstPlanCard) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.firstPlanCard)}")
        ViewBindings.findChildViewById(inflate, R.id.constraintLayout_3) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.constraintLayout_3)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_12) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_12)}")
        val secondPlanText = ViewBindings.findChildViewById(inflate, R.id.secondPlanText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.secondPlanText)}")
        val secondPlanCard = ViewBindings.findChildViewById(inflate, R.id.secondPlanCard) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.secondPlanCard)}")
        // The info, sub-info and detail texts are passed to the binding; the unnamed text views
        // between them are only checked.
        val infoText = ViewBindings.findChildViewById(inflate, R.id.infoText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.infoText)}")
        val infoSubText = ViewBindings.findChildViewById(inflate, R.id.infoSubText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.infoSubText)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_15) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_15)}")
        val detailText = ViewBindings.findChildViewById(inflate, R.id.detailText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.detailText)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_16) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_16)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_17) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_17)}")
        // The local noteText holds the view with ID txt_monthly_title, and it is that view which
        // is passed as the binding's noteText argument.
        val noteText = ViewBindings.findChildViewById(inflate, R.id.txt_monthly_title) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.txt_monthly_title)}")
        val captionText = ViewBindings.findChildViewById(inflate, R.id.captionText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.captionText)}")
        // The SwitchCompat is passed to the binding so that the screen can attach its
        // checked-change listener.
        val sResume = ViewBindings.findChildViewById(inflate, R.id.sResume) as SwitchCompat? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.sResume)}")
        ViewBindings.findChildViewById(inflate, R.id.materialCardView_2) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.materialCardView_2)}")
        ViewBindings.findChildViewById(inflate, R.id.textView_25) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.textView_25)}")
        val yearlyText = ViewBindings.findChildViewById(inflate, R.id.yearlyText) as TextView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.yearlyText)}")
        // The last lookup; if it succeeds, every required view was found and the binding can be
        // built.
        val yearlyView = ViewBindings.findChildViewById(inflate, R.id.yearlyView) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.yearlyView)}")
        // Arguments are positional: 19 in total, starting with the root, and their order must
        // match ProScreenFourthBinding's constructor, or views of the same type could end up in
        // the wrong fields without any error.
        return ProScreenFourthBinding(inflate as ConstraintLayout, titleText, annualTrailView, btnContinue, floatingSlider, materialToolbar3, planPriceText, firstPlanText, firstPlanCard, secondPlanText, secondPlanCard, infoText, infoSubText, detailText, noteText, captionText, sResume, yearlyText, yearlyView)
    }
}
