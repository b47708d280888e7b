/*
 * Switches the fourth premium screen between a plain yearly plan and a yearly plan with trial when
 * the switch flips. Each direction swaps which of the two yearly cards is visible, updates the
 * plan price text and marks only the visible card's stroke as selected. Switching off hands
 * control to the activity's onTrialDisabled; switching on logs the choice and records "yearly" as
 * the selected plan.
 */
package app.premium

import android.widget.CompoundButton
import app.databinding.ProScreenFourthBinding
import com.example.screenmirroring.R
import compat.ColorResolver
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity

class PremiumScreen4ToggleListener(
    private val binding: ProScreenFourthBinding,
    private val activity: PremiumScreen4Activity
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Reads views both through the binding passed in and through the activity's binding cast to
     * the same type, so both must refer to the current screen's views.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            ViewUtils.show(binding.yearlyView)
            ViewUtils.hide(binding.annualTrailView)
            binding.planPriceText.text = activity.getString(R.string.plan_price_without_trial)
            (activity.binding as ProScreenFourthBinding).yearlyView.strokeColor = ColorResolver.getColor(activity, R.color.plan_selected_stroke)
            (activity.binding as ProScreenFourthBinding).annualTrailView.strokeColor = ColorResolver.getColor(activity, R.color.plan_unselected_stroke)
            (activity.binding as ProScreenFourthBinding).secondPlanCard.strokeColor = ColorResolver.getColor(activity, R.color.plan_unselected_stroke)
            (activity.binding as ProScreenFourthBinding).firstPlanCard.strokeColor = ColorResolver.getColor(activity, R.color.plan_unselected_stroke)
            // Called after the view changes, so the activity sees the layout already in its
            // no-trial state.
            activity.onTrialDisabled()
        } else {
            (activity.binding as ProScreenFourthBinding).yearlyView.strokeColor = ColorResolver.getColor(activity, R.color.plan_unselected_stroke)
            (activity.binding as ProScreenFourthBinding).annualTrailView.strokeColor = ColorResolver.getColor(activity, R.color.plan_selected_stroke)
            (activity.binding as ProScreenFourthBinding).secondPlanCard.strokeColor = ColorResolver.getColor(activity, R.color.plan_unselected_stroke)
            (activity.binding as ProScreenFourthBinding).firstPlanCard.strokeColor = ColorResolver.getColor(activity, R.color.plan_unselected_stroke)
            // Only the switch-on direction logs an event and writes selectedPlan here; the
            // switch-off direction leaves that to onTrialDisabled.
            ViewUtils.logEvent(activity, "premium4_yearly")
            ViewUtils.logButtonClick(activity, "premium4_yearly", "yearlyButton", "PremiumScreen4Activity")
            activity.selectedPlan = "yearly"
            ViewUtils.hide(binding.yearlyView)
            ViewUtils.show(binding.annualTrailView)
            // The price text changes last, so after either branch it matches the card that is now
            // visible.
            binding.planPriceText.text = activity.getString(R.string.plan_price_with_trial)
        }
    }
}
