package app.premium

import android.widget.CompoundButton
import app.databinding.ProScreenFourthBinding
import compat.ColorResolver
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity

/**
 * Switch listener for the fourth premium screen. Checked shows annualTrailView, and unchecked
 * shows yearlyView.
 */
class PremiumScreen4ToggleListener(
    private val binding: ProScreenFourthBinding,
    private val activity: PremiumScreen4Activity
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Both branches give the two plan cards the same stroke colour. They swap the other colour
     * between yearlyView and annualTrailView, so the visible one of those two always gets the
     * colour the rest do not.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            ViewUtils.show(binding.yearlyView)
            ViewUtils.hide(binding.annualTrailView)
            binding.planPriceText.text = activity.getString(2131886275)
            (activity.binding as ProScreenFourthBinding).yearlyView.strokeColor = ColorResolver.getColor(activity, 2131100248)
            (activity.binding as ProScreenFourthBinding).annualTrailView.strokeColor = ColorResolver.getColor(activity, 2131100514)
            (activity.binding as ProScreenFourthBinding).secondPlanCard.strokeColor = ColorResolver.getColor(activity, 2131100514)
            (activity.binding as ProScreenFourthBinding).firstPlanCard.strokeColor = ColorResolver.getColor(activity, 2131100514)
            // selectedPlan is written only on the checked path. On the unchecked path, any plan
            // change is left to onTrialDisabled.
            activity.onTrialDisabled()
        } else {
            (activity.binding as ProScreenFourthBinding).yearlyView.strokeColor = ColorResolver.getColor(activity, 2131100514)
            (activity.binding as ProScreenFourthBinding).annualTrailView.strokeColor = ColorResolver.getColor(activity, 2131100248)
            (activity.binding as ProScreenFourthBinding).secondPlanCard.strokeColor = ColorResolver.getColor(activity, 2131100514)
            (activity.binding as ProScreenFourthBinding).firstPlanCard.strokeColor = ColorResolver.getColor(activity, 2131100514)
            ViewUtils.logEvent(activity, "premium4_yearly")
            ViewUtils.logButtonClick(activity, "premium4_yearly", "yearlyButton", "PremiumScreen4Activity")
            activity.selectedPlan = "yearly"
            ViewUtils.hide(binding.yearlyView)
            ViewUtils.show(binding.annualTrailView)
            binding.planPriceText.text = activity.getString(2131886734)
        }
    }
}
