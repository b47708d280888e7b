/*
 * Handles the premium screen's RevenueCat and click callbacks for PremiumScreen2Activity, one
 * instance per kind: a price-load error, loaded offerings, a button click or a close-dialog
 * result. invoke(Any) casts its argument according to kind, so each instance must be fed the
 * matching type. Price results are written into the activity's price strings and product fields,
 * then updatePrices is called. The click kinds later read those product fields to start a purchase
 * through PurchaseManager. The close kind reads and clears the shared CastUtils.proDialogEnabled
 * flag.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import utils.logClickEvent
import utils.logEvent
import utils.showToast
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError

// kind: 0 price load failed, 1 offerings loaded, 2-6 button clicks, otherwise the close-dialog result
class PremiumScreen2Callback(private val activity: PremiumScreen2Activity, private val kind: Int) : (Any) -> Unit {

    /**
     * Dispatches on the kind fixed at construction; a value of another type than that kind expects
     * throws ClassCastException at the cast.
     */
    override fun invoke(value: Any) {
        when (this.kind) {
            0 -> {
                val it = value as PurchasesError
                Log.d("Premium1Activity", "getAndSetRevenueFormattedPrice: $it")
                // Fixed strings fill all three price fields so the screen still shows prices after
                // a failed load; the product fields are not touched, so purchase clicks keep
                // whatever they held.
                activity.yearlyPrice = "$ 32.47"
                activity.lifetimePrice = "$ 31.03"
                activity.monthlyPrice = "$ 5.99"
                activity.updatePrices()
                Unit
            }
            1 -> {
                val it = value as Offerings
                it.get("default")
                // Only the offering with identifier default is read; when it is absent the else
                // branch applies the same fallback strings as kind 0.
                val offering = it.get("default")
                if (offering != null) {
                    val weekly_screen_mirroring = offering.getPackage("weekly_screen_mirroring")
                    // The weekly package's price is only logged; no field stores it and no click
                    // kind buys it.
                    Log.d(
                        "price",
                        "getAndSetRevenueFormattedPrice: ${weekly_screen_mirroring.product.price.formatted}"
                    )
                    // Update monthly price
                    val monthly_screen_mirroring = offering.getPackage("monthly_screen_mirroring")
                    val monthlyPrice = monthly_screen_mirroring.product.price.formatted
                    Log.d("price", "getAndSetRevenueFormattedPrice: $monthlyPrice")
                    activity.monthlyPrice = monthlyPrice
                    // The monthly product feeds firstProduct, which the kind 2 click buys.
                    activity.firstProduct = monthly_screen_mirroring.product


                    // Update annual price
                    val annually_screen_mirroring = offering.getPackage("annually_screen_mirroring")
                    val annualPrice = annually_screen_mirroring.product.price.formatted
                    Log.d("price", "getAndSetRevenueFormattedPrice: $annualPrice")
                    activity.lifetimePrice = annualPrice
                    // The annually package fills lifetimePrice and thirdProduct, and thirdProduct
                    // is what the kind 4 click buys.
                    activity.thirdProduct = annually_screen_mirroring.product


                    // Update lifetime price
                    val lifetime_screen_mirroring = offering.getPackage("lifetime_screen_mirroring")
                    val lifetimePrice = lifetime_screen_mirroring.product.price.formatted
                    Log.d("price", "getAndSetRevenueFormattedPrice: $lifetimePrice")

                    activity.yearlyPrice = lifetimePrice
                    // The lifetime package fills yearlyPrice and secondProduct, and secondProduct
                    // is what the kind 3 click buys.
                    activity.secondProduct = lifetime_screen_mirroring.product
                } else {
                    activity.yearlyPrice = "$ 32.47"
                    activity.lifetimePrice = "$ 31.03"
                    activity.monthlyPrice = "$ 5.99"
                }
                // Runs after either branch so the displayed prices reflect the fields just set.
                activity.updatePrices()
            }

            // value as View has static type View, so this call resolves to the invoke(View)
            // overload below rather than recursing into invoke(Any).
            2 -> invoke(value as View)
            3 -> invoke(value as View)
            4 -> invoke(value as View)
            5 -> invoke(value as View)
            6 -> invoke(value as View)
            else -> {
                val onClose = value as Boolean
                // Clearing the flag before onCloseClicked means later true results do nothing
                // until other code sets CastUtils.proDialogEnabled again; false leaves the flag as
                // it is.
                if (onClose && CastUtils.proDialogEnabled) {
                    CastUtils.proDialogEnabled = false
                    activity.onCloseClicked()
                }
            }
        }
    }

    /**
     * The view argument is not read; the action depends only on kind, and the else branch serves
     * kind 6 or any kind other than 2 to 5.
     */
    fun invoke(view: View) {
        when (kind) {
            2 -> {
                activity.logEvent("premium2_monthly_continue")
                activity.logClickEvent("premium2_monthly_continue", "premium2_monthlyButton", "PremiumScreen2Activity")
                // When the stored product is null, a toast is shown instead of starting a
                // purchase.
                activity.firstProduct?.let { mProductDetails ->
                    PurchaseManager.purchaseProduct(
                        activity, mProductDetails
                    )
                } ?: run {
                    activity.showToast(activity.getString(R.string.response_is_null))
                }
            }
            3 -> {
                activity.logEvent("premium2_lifetime_continue")
                activity.logClickEvent("premium2_lifetime_continue", "premium2_lifetimeButton", "PremiumScreen2Activity")
                activity.secondProduct?.let { mProductDetails ->
                    PurchaseManager.purchaseProduct(
                        activity, mProductDetails
                    )
                } ?: run {
                    activity.showToast(activity.getString(R.string.response_is_null))
                }
            }
            4 -> {
                activity.logEvent("premium2_yearly_continue")
                activity.logClickEvent("premium2_yearly_continue", "premium2_yearlyButton", "PremiumScreen2Activity")
                activity.thirdProduct?.let { mProductDetails ->
                    PurchaseManager.purchaseProduct(
                        activity, mProductDetails
                    )
                } ?: run {
                    activity.showToast(activity.getString(R.string.response_is_null))
                }
            }
            5 -> {
                activity.logEvent("premium2_terms_&_conditions")
                activity.logClickEvent(
                    "premium1_terms_&_conditions", "termsAndConditionBtn", "PremiumScreen2Activity"
                )
                // If no installed app handles this ACTION_VIEW intent, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.policy))
                    )
                )
            }
            else -> {
                activity.logEvent("premium2_privacy_policy")
                activity.logClickEvent("premium1_privacy_policy", "privacy_policy_btn", "PremiumScreen2Activity")
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy))
                    )
                )
            }
        }
    }
}
