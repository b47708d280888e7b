/*
 * Click listener for the three plan cards on PremiumScreen5Activity, with caseId choosing the
 * plan: 0 is monthly, 1 is lifetime and any other value is yearly. Each click logs the choice and
 * writes the plan name into the activity's selectedPlan. It then restyles the binding so only the
 * chosen card has a stroke, and it sets the trial price line and the call-to-action text to match
 * that plan.
 */
package app.premium

import android.view.View
import compat.ColorResolver
import app.databinding.FifthProScreenBinding
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen5Activity

internal class PlanCardClickListener(
    private val activity: PremiumScreen5Activity,
    private val caseId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                val tag = PremiumScreen5Activity.SCREEN_ID
                ViewUtils.logEvent(activity, "premium5_monthly")
                ViewUtils.logClick(activity, "premium5_monthly", "monthlyButton", "PremiumScreen5Activity")
                activity.selectedPlan = "monthly"
                val fb = activity.binding as FifthProScreenBinding
                val monthlyCard = fb.monthlyCard
                // The selected card gets stroke width 2 and the other two get width 0. The other
                // cards' stroke colours are left as they were, and the zero width keeps them from
                // showing.
                monthlyCard.strokeWidth = 2
                fb.yearlyCard.strokeWidth = 0
                fb.lifetimeCard.strokeWidth = 0
                monthlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.colorPrimary)
                val trailYearlyPrice = fb.trailYearlyPrice
                // The trial price line is hidden for monthly and lifetime and shown only in the
                // yearly branch, so switching plans toggles it.
                ViewUtils.hide(trailYearlyPrice)
                val string = activity.getString(R.string.continue_txt)
                fb.ctaText.text = string
            }
            1 -> {
                val tag = PremiumScreen5Activity.SCREEN_ID
                ViewUtils.logEvent(activity, "premium5_lifetime")
                ViewUtils.logClick(activity, "premium5_lifetime", "lifetimeButton", "PremiumScreen5Activity")
                activity.selectedPlan = "lifetime"
                val fb = activity.binding as FifthProScreenBinding
                fb.monthlyCard.strokeWidth = 0
                fb.yearlyCard.strokeWidth = 0
                val lifetimeCard = fb.lifetimeCard
                lifetimeCard.strokeWidth = 2
                lifetimeCard.strokeColor = ColorResolver.resolveColor(activity, R.color.colorPrimary)
                val trailYearlyPrice = fb.trailYearlyPrice
                ViewUtils.hide(trailYearlyPrice)
                val string = activity.getString(R.string.continue_txt)
                fb.ctaText.text = string
            }
            else -> {
                val tag = PremiumScreen5Activity.SCREEN_ID
                ViewUtils.logEvent(activity, "premium5_yearly")
                ViewUtils.logClick(activity, "premium5_yearly", "yearlyButton", "PremiumScreen5Activity")
                activity.selectedPlan = "yearly"
                val fb = activity.binding as FifthProScreenBinding
                fb.monthlyCard.strokeWidth = 0
                val yearlyCard = fb.yearlyCard
                yearlyCard.strokeWidth = 2
                fb.lifetimeCard.strokeWidth = 0
                val trailYearlyPrice = fb.trailYearlyPrice
                ViewUtils.show(trailYearlyPrice)
                yearlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.colorPrimary)
                // Only the yearly choice changes the call-to-action to the free-trial wording; the
                // other two set it back to continue_txt.
                val string = activity.getString(R.string.start_three_day_free_trial)
                fb.ctaText.text = string
            }
        }
    }
}
