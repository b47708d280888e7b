/*
 * Handles taps on the four plan cards of PremiumScreen4Activity as a one-argument function, with
 * caseId picking the card: 0 is weekly, 1 yearly, 2 monthly and anything else lifetime. The
 * untyped invoke casts its argument to View and forwards it to the View overload. That overload
 * recolours the card strokes so only the chosen card uses colorPrimary and the rest use white.
 * Depending on the case, it then logs the tap, stores the plan name in the activity's
 * selectedPlan, updates the call-to-action text or clears the trial checkbox.
 */
package app.premium

import android.view.View
import compat.ColorResolver
import app.databinding.ActivityPremium4Binding
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity

internal class PlanSelector(
    private val activity: PremiumScreen4Activity,
    private val binding: ActivityPremium4Binding,
    private val caseId: Int,
) : Function1<Any?, Unit> {

    /**
     * Same as the primary constructor with binding and activity in swapped order; it only reorders
     * the arguments.
     */
    constructor(binding: ActivityPremium4Binding, activity: PremiumScreen4Activity, caseId: Int) :
        this(activity, binding, caseId)

    /**
     * Every branch does the same cast, so a non-View argument throws ClassCastException whatever
     * the caseId.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> invoke(p1 as View)
            1 -> invoke(p1 as View)
            2 -> invoke(p1 as View)
            else -> invoke(p1 as View)
        }
    }

    // Card highlighting goes through the activity's own binding; text and checkbox through the passed one.
    fun invoke(view: View) {
        when (caseId) {
            0 -> {
                // The weekly branch neither logs nor sets selectedPlan, so the previously selected
                // plan name stays. After resetting the text it asks the activity to
                // refreshPlanCards.
                val tag = PremiumScreen4Activity.SCREEN_ID
                (activity.binding as ActivityPremium4Binding).weeklyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.colorPrimary)
                (activity.binding as ActivityPremium4Binding).yearlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).monthlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).lifetimeCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                binding.ctaText.text = activity.getString(R.string.continue_txt)
                activity.refreshPlanCards()
            }
            1 -> {
                val tag = PremiumScreen4Activity.SCREEN_ID
                (activity.binding as ActivityPremium4Binding).weeklyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).yearlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.colorPrimary)
                (activity.binding as ActivityPremium4Binding).monthlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).lifetimeCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                ViewUtils.logEvent(activity, "premium4_yearly")
                ViewUtils.logClick(activity, "premium4_yearly", "yearlyButton", "PremiumScreen4Activity")
                activity.selectedPlan = "yearly"
                // Only the yearly branch switches the call-to-action to the free-trial text; the
                // monthly and lifetime branches leave ctaText unchanged.
                binding.ctaText.text = activity.getString(R.string.pro_start_free_trial)
            }
            2 -> {
                // Monthly and lifetime both clear the trial checkbox before recolouring, while the
                // weekly and yearly branches leave it as it is.
                binding.trialCheckBox.isChecked = false
                val tag = PremiumScreen4Activity.SCREEN_ID
                (activity.binding as ActivityPremium4Binding).weeklyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).yearlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).monthlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.colorPrimary)
                (activity.binding as ActivityPremium4Binding).lifetimeCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                ViewUtils.logEvent(activity, "premium4_monthly")
                ViewUtils.logClick(activity, "premium4_monthly", "monthlyButton", "PremiumScreen4Activity")
                activity.selectedPlan = "monthly"
            }
            else -> {
                // Any caseId above 2 or below 0 falls through to this lifetime branch.
                binding.trialCheckBox.isChecked = false
                val tag = PremiumScreen4Activity.SCREEN_ID
                (activity.binding as ActivityPremium4Binding).weeklyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).yearlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).monthlyCard.strokeColor = ColorResolver.resolveColor(activity, R.color.white)
                (activity.binding as ActivityPremium4Binding).lifetimeCard.strokeColor = ColorResolver.resolveColor(activity, R.color.colorPrimary)
                ViewUtils.logEvent(activity, "premium4_lifetime")
                ViewUtils.logClick(activity, "premium4_lifetime", "lifetimeButton", "PremiumScreen4Activity")
                activity.selectedPlan = "lifetime"
            }
        }
    }
}
