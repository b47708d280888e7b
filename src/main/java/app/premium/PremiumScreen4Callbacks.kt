/*
 * Gathers the callbacks that PremiumScreen4Activity passes as one-argument functions, with each
 * instance bound to one role by caseId. Case 0 receives a purchase error and case 1 the store
 * offerings; both fill the activity's price strings and then call refreshPrices, and the success
 * path also stores product objects. Cases 2 to 5 are view clicks that load an ad, start a purchase
 * for the selected plan, or open the terms or privacy links. Any other caseId takes a Boolean that
 * can trigger a one-time ad load. The purchase click uses whatever products the offerings callback
 * has stored.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError

internal class PremiumScreen4Callbacks(
    private val activity: PremiumScreen4Activity,
    private val caseId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            // The cast must match the role, so passing a different type for a given caseId throws
            // ClassCastException.
            0 -> invoke(p1 as PurchasesError)
            1 -> invoke(p1 as Offerings)
            2 -> invoke(p1 as View)
            3 -> invoke(p1 as View)
            4 -> invoke(p1 as View)
            5 -> invoke(p1 as View)
            else -> {
                if (p1 as Boolean) {
                    // Clearing proDialogEnabled before loading the ad means a second true value
                    // does nothing until something sets the flag again.
                    if (CastUtils.proDialogEnabled) {
                        CastUtils.proDialogEnabled = false
                        activity.loadAdmobAd()
                    }
                }
            }
        }
    }

    /**
     * On error the four price strings fall back to fixed text and no product is stored here. If
     * none was stored earlier, a later purchase click shows the not-available toast.
     */
    fun invoke(error: PurchasesError) {
        Log.d("Premium1Activity", "getAndSetRevenueFormattedPrice: $error")
        activity.lifetimePrice = "$ 32.47"
        activity.yearlyPrice = "$ 31.03"
        activity.monthlyPrice = "$ 5.99"
        activity.yearlyNonTrialPrice = "$ 35.70"
        activity.refreshPrices()
    }

    fun invoke(offerings: Offerings) {
        offerings.get("default")
        val offering: Offering? = offerings.get("default")
        if (offering != null) {
            Log.d(
                "price",
                "getAndSetRevenueFormattedPrice: " + offering
                    .getPackage("weekly_screen_mirroring").product.price.formatted
            )
            // Each plan package from the default offering supplies both the formatted price shown
            // on screen and the product that the subscribe click later passes to PurchaseManager.
            val monthlyPackage = offering.getPackage("monthly_screen_mirroring")
            monthlyPackage.let {
                val formattedMonthlyPrice = it.product.price.formatted
                Log.d("price", "getAndSetRevenueFormattedPrice: $formattedMonthlyPrice")
                activity.monthlyPrice = formattedMonthlyPrice
                activity.monthlyProduct = it.product
            }
            val annuallyPackage = offering.getPackage("annually_screen_mirroring")
            annuallyPackage.let {
                val formattedYearlyPrice = it.product.price.formatted
                Log.d("price", "getAndSetRevenueFormattedPrice: $formattedYearlyPrice")
                activity.yearlyPrice = formattedYearlyPrice
                activity.yearlyProduct = it.product
            }
            val nonTrialPackage = offering.getPackage("annually_non_trial_screen_mirroring")
            nonTrialPackage.let {
                activity.yearlyNonTrialPrice = it.product.price.formatted.also { p ->
                    Log.d("price", "getAndSetRevenueFormattedPrice: $p")
                }
                activity.yearlyNonTrialProduct = it.product
            }
            val lifetimePackage = offering.getPackage("lifetime_screen_mirroring")
            lifetimePackage.let {
                activity.lifetimePrice = it.product.price.formatted.also { p ->
                    Log.d("price", "getAndSetRevenueFormattedPrice: $p")
                }
                activity.lifetimeProduct = it.product
            }
        } else {
            // Without a default offering the prices fall back to the same fixed strings as the
            // error path, and the product fields are left untouched.
            activity.lifetimePrice = "$ 32.47"
            activity.yearlyPrice = "$ 31.03"
            activity.monthlyPrice = "$ 5.99"
            activity.yearlyNonTrialPrice = "$ 35.70"
        }
        val tag = PremiumScreen4Activity.SCREEN_ID
        // refreshPrices runs after both the success path and the missing-offering path, so the
        // screen shows whichever prices were just set.
        activity.refreshPrices()
    }

    fun invoke(view: View) {
        when (caseId) {
            2 -> {
                activity.loadAdmobAd()
            }
            3 -> {
                val tag = PremiumScreen4Activity.SCREEN_ID
                ViewUtils.logEvent(activity, "premium4_subscribe_now")
                ViewUtils.logClick(activity, "premium4_subscribe_now", "subscribeNowButton", "PremiumScreen4Activity")
                // selectedPlan picks the stored product. A null value or any name outside the four
                // checked here starts no purchase and shows no toast.
                if (activity.selectedPlan == "lifetime") {
                    val product = activity.lifetimeProduct
                    // A null product gets the not-available toast instead of a purchase, and the
                    // other three plans repeat the same check.
                    if (product != null) {
                        PurchaseManager.purchaseProduct(activity, product)
                    } else {
                        ViewUtils.showToast(activity, activity.getString(R.string.product_not_available_yet))
                    }
                    } else if (activity.selectedPlan == "monthly") {
                        val product = activity.monthlyProduct
                        if (product != null) {
                            PurchaseManager.purchaseProduct(activity, product)
                        } else {
                            ViewUtils.showToast(activity, activity.getString(R.string.product_not_available_yet))
                        }
                    } else if (activity.selectedPlan == "yearly") {
                        val product = activity.yearlyProduct
                        if (product != null) {
                            PurchaseManager.purchaseProduct(activity, product)
                        } else {
                            ViewUtils.showToast(activity, activity.getString(R.string.product_not_available_yet))
                        }
                    } else if (activity.selectedPlan == "yearly_non_trial") {
                        val product = activity.yearlyNonTrialProduct
                        if (product != null) {
                            PurchaseManager.purchaseProduct(activity, product)
                    } else {
                        ViewUtils.showToast(activity, activity.getString(R.string.product_not_available_yet))
                    }
                }
            }
            4 -> {
                ViewUtils.logEvent(activity, "premium4_terms_&_conditions")
                ViewUtils.logClick(activity, "premium1_terms_&_conditions", "termsAndConditionBtn", "PremiumScreen4Activity")
                val tag = PremiumScreen4Activity.SCREEN_ID
                // Opens the terms URL from resources with a generic VIEW intent, letting the
                // system choose the app that handles it.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.terms_and_condition_url)))
                activity.startActivity(intent)
            }
            else -> {
                // Case 5, and any other value reaching this branch, opens the privacy policy URL
                // the same way.
                ViewUtils.logEvent(activity, "premium4_privacy_policy")
                ViewUtils.logClick(activity, "premium1_privacy_policy", "privacy_policy_btn", "PremiumScreen4Activity")
                val tag = PremiumScreen4Activity.SCREEN_ID
                val intent = Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.pro_privacy_policy_url)))
                activity.startActivity(intent)
            }
        }
    }
}
