/*
 * Click listener for the premium screen whose action is chosen by the option passed at
 * construction. Options 1 and 3 select the weekly or yearly plan. The chosen card gets the
 * selected stroke color at width 5, and the other two cards drop to width 1 with a stroke color
 * that depends on the theme. The continue button text is set and the activity's selectedPlan
 * string is updated for the billing step. Option 2 hands monthly selection to the activity, option
 * 0 goes back, and option 4 and every other value open a policy URL in a browser.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.PremiumActivity
import settings.ThemeSettings
import utils.hideView
import utils.logEvent

internal class PremiumClickListener(private val activity: PremiumActivity, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> activity.handleBackPress()
            1 -> {
                activity.logEvent("premium_weekly")
                val binding = activity.binding
                val color = activity.getColor(R.color.plan_selected_stroke)
                val weeklyCard = binding.weeklyCard
                weeklyCard.strokeColor = color
                // A width of 5 here against 1 on the other two cards is what marks the selected
                // plan.
                weeklyCard.strokeWidth = 5
                val monthlyCard = binding.monthlyCard
                monthlyCard.strokeWidth = 1
                val annualCard = binding.annualCard
                annualCard.strokeWidth = 1
                val otherColor: Int
                // Both unselected cards take the same theme stroke color: monthlyCard is set
                // directly and annualCard through otherColor.
                if (ThemeSettings.isDarkMode) {
                    monthlyCard.strokeColor = activity.getColor(R.color.plan_card_stroke_dark)
                    otherColor = activity.getColor(R.color.plan_card_stroke_dark)
                } else {
                    monthlyCard.strokeColor = activity.getColor(R.color.plan_card_stroke_light)
                    otherColor = activity.getColor(R.color.plan_card_stroke_light)
                }
                annualCard.strokeColor = otherColor
                binding.continueButton.text = "Continue"
                // This string must match a value that PremiumActionHandler compares, otherwise
                // continuing starts no purchase.
                activity.selectedPlan = "weekly"
                // The monthly free-trial label is hidden whenever a plan other than monthly is
                // chosen.
                binding.monthlyFreeTrialTv.hideView()
            }
            2 -> activity.selectMonthlyPlan()
            3 -> {
                activity.logEvent("premium_annually")
                val binding = activity.binding
                val color = activity.getColor(R.color.plan_selected_stroke)
                val annualCard = binding.annualCard
                annualCard.strokeColor = color
                annualCard.strokeWidth = 5
                val monthlyCard = binding.monthlyCard
                monthlyCard.strokeWidth = 1
                val weeklyCard = binding.weeklyCard
                weeklyCard.strokeWidth = 1
                val otherColor: Int
                if (ThemeSettings.isDarkMode) {
                    weeklyCard.strokeColor = activity.getColor(R.color.plan_card_stroke_dark)
                    otherColor = activity.getColor(R.color.plan_card_stroke_dark)
                } else {
                    weeklyCard.strokeColor = activity.getColor(R.color.plan_card_stroke_light)
                    otherColor = activity.getColor(R.color.plan_card_stroke_light)
                }
                // Mirrors option 1 with the roles swapped: annualCard is highlighted, and
                // weeklyCard and monthlyCard share the theme stroke.
                monthlyCard.strokeColor = otherColor
                binding.continueButton.text = "Continue"
                // Sets "yearly", the value PremiumActionHandler uses to pick the yearly product
                // details.
                activity.selectedPlan = "yearly"
                binding.monthlyFreeTrialTv.hideView()
            }
            4 -> {
                activity.logEvent("premium_termsandconditions")
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
            }

            else -> {
                activity.logEvent("premium_privacypolicy")
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
            }
        }
    }
}
