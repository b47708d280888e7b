/*
 * Callback for the premium screen whose behavior is fixed by the option given at construction.
 * Option 0 logs the continue tap and starts billing for the product details that match the
 * activity's selected plan. Any other option expects a Boolean argument. When it is true, the
 * handler goes back and shows the activity's lazily created dialog unless the stored flag says it
 * was already shown.
 */
package app.ui.handlers

import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import android.util.Log
import com.example.screenmirroring.ui.activities.PremiumActivity
import utils.logEvent

internal class PremiumActionHandler(private val activity: PremiumActivity, private val option: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (option) {
            0 -> {
                activity.logEvent("premium_btn_continue")
                // An unknown plan string, or product details that are still null, starts no
                // purchase flow.
                if (activity.selectedPlan == "weekly") {
                    PurchaseManager.weeklyDetails?.let {
                        PurchaseManager.launchBillingFlow(activity, it)
                    }
                } else if (activity.selectedPlan == "monthly") {
                    PurchaseManager.monthlyDetails?.let {
                        PurchaseManager.launchBillingFlow(activity, it)
                    }
                } else if (activity.selectedPlan == "yearly") {
                    PurchaseManager.yearlyDetails?.let {
                        PurchaseManager.launchBillingFlow(activity, it)
                    }
                }
            }
            else -> {
                // A non-Boolean argument makes this cast throw.
                if (p1 as Boolean) {
                    activity.handleBackPress()
                    val pref = AppPreferences.sharedPreferences()
                    // Reloads the flag from stored preferences, falling back to false when no
                    // preferences object is available.
                    AppPreferences.isProShowed = pref?.getBoolean("isProShowed", false) ?: false
                    Log.d("IS_PRO_SHOWED", "before${AppPreferences.isProShowed}")
                    if (!AppPreferences.isProShowed) {
                        AppPreferences.setProShowed(true)
                        Log.d("IS_PRO_SHOWED", "after${AppPreferences.isProShowed}")
                        activity.lazyDependency.value.show(activity.supportFragmentManager, activity.lazyDependency.value.tag)
                    }
                }
            }
        }
        // Every option returns Unit, because the declared result type is Any.
        return Unit
    }
}
