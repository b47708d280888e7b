/*
 * Handles every callback of the third premium screen in one class, where caseId picks the
 * behaviour. Ids 0 and 1 fill the activity's price fields after a price-fetch failure or a loaded
 * set of offerings, ids 2 to 7 react to view clicks, and any other id reacts to a purchase-status
 * Boolean. invoke(Any?) is the entry point: for ids 2 to 7 it casts the argument to View and
 * forwards it to the View overload, so an argument of another type throws ClassCastException. The
 * monthly, annual and lifetime products that id 1 stores on the activity are what the purchase
 * clicks (ids 2, 3 and 4) read, and while a product is null its button only shows a toast.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.databinding.ActivityPremiumScreen3Binding as PremiumScreen3Binding
import com.example.screenmirroring.R
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen3Activity
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError

// caseId selects which callback of the premium screen this instance handles.
class PremiumScreen3Callbacks(
    private val activity: PremiumScreen3Activity,
    private val caseId: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts p to the one type its case expects, so the caller must pair each caseId
     * with a matching argument type.
     */
    override fun invoke(p: Any?) {
        when (caseId) {
            // Ids 2 to 7 all forward to the View overload, which switches on caseId again; an id
            // handled here must also have a branch there, or the click does nothing.
            7 -> invoke(p as View)
            6 -> invoke(p as View)
            5 -> invoke(p as View)
            4 -> invoke(p as View)
            3 -> invoke(p as View)
            2 -> invoke(p as View)
            // Success path of the price fetch: reads the packages from the "default" offering and
            // copies the formatted price strings and product objects onto the activity.
            1 -> {
                val offerings = p as Offerings
                offerings.get("default")
                // Only the "default" offering is consulted; when it is absent the else branch
                // below uses fixed price strings instead.
                val offerings1 = offerings.get("default")
                if (offerings1 != null) {
                    val formattedPrice =
                        offerings1.getPackage("weekly_screen_mirroring").product.price.formatted
                    Log.d("price", "getAndSetRevenueFormattedPrice: $formattedPrice")
                    val monthly = offerings1.getPackage("monthly_screen_mirroring")
                    val monthlyFormattedPrice = monthly.product.price.formatted
                    Log.d("price", "getAndSetRevenueFormattedPrice: $monthlyFormattedPrice")
                    // Price and product are stored as a pair so that the monthly click (id 2) can
                    // purchase the same product whose price is shown.
                    activity.monthlyPrice = monthlyFormattedPrice
                    activity.monthlyProduct = monthly.product
                    val annually = offerings1.getPackage("annually_screen_mirroring")
                    val annuallyFormattedPrice = annually.product.price.formatted
                    Log.d("price", "getAndSetRevenueFormattedPrice: $annuallyFormattedPrice")
                    activity.annualPrice = annuallyFormattedPrice
                    activity.annualProduct = annually.product
                    val lifetime = offerings1.getPackage("lifetime_screen_mirroring")
                    val lifetimeFormattedPrice = lifetime.product.price.formatted
                    Log.d("price", "getAndSetRevenueFormattedPrice: $lifetimeFormattedPrice")
                    activity.lifetimePrice = lifetimeFormattedPrice
                    activity.lifetimeProduct = lifetime.product
                } else {
                    // The fallback sets only the three price strings and leaves the product fields
                    // as they were, so purchase clicks still see null and show the unavailable
                    // toast unless a product was stored earlier.
                    activity.lifetimePrice = "$ 32.47"
                    activity.annualPrice = "$ 31.03"
                    activity.monthlyPrice = "$ 5.99"
                }
                // Called on both branches after the fields are written, so the screen always
                // renders whatever values were just set.
                activity.showPrices()
            }
            0 -> {
                // Failure path: the error is only logged, and the same fallback prices as in case
                // 1 are applied before rendering.
                val it = p as PurchasesError
                Log.d("Premium1Activity", "getAndSetRevenueFormattedPrice: $it")
                activity.lifetimePrice = "$ 32.47"
                activity.annualPrice = "$ 31.03"
                activity.monthlyPrice = "$ 5.99"
                activity.showPrices()
            }
            else -> {
                // Any id outside 0 to 7 expects a Boolean; for example, p = true while
                // proDialogEnabled is true clears the flag and calls onPremiumPurchased once, and
                // a second true then does nothing until the flag is set again.
                val isPurchased = p as Boolean
                if (isPurchased && CastUtils.proDialogEnabled) {
                    // The shared flag is cleared before the callback runs, so a repeated purchase
                    // signal during that call cannot trigger it a second time.
                    CastUtils.proDialogEnabled = false
                    activity.onPremiumPurchased()
                }
            }
        }
    }

    /**
     * Click handler for ids 2 to 7; ids without a branch here fall through the when and do
     * nothing.
     */
    fun invoke(it: View) {
        when (caseId) {
            7 -> {
                ViewUtils.logEvent(activity, "premium3_more_option")
                ViewUtils.logButtonClick(activity, "premium3_more_option", "moreOptionButton", "PremiumScreen3Activity")
                // The activity's binding is cast to this screen's binding type, so a different
                // binding type throws ClassCastException.
                val binding = activity.binding as PremiumScreen3Binding
                val clMoreOption = binding.moreOptionCard
                ViewUtils.hideView(clMoreOption)
                val cvMonthly = binding.monthlyCard
                ViewUtils.show(cvMonthly)
                val cvLifetime = binding.lifeTimeCard
                ViewUtils.show(cvLifetime)
            }
            6 -> {
                ViewUtils.logEvent(activity, "premium3_privacypolicy")
                ViewUtils.logButtonClick(activity, "premium3_privacypolicy", "privacyPolicyButton", "PremiumScreen3Activity")
                // Opens the URL from string resources through an ACTION_VIEW intent; startActivity
                // throws ActivityNotFoundException if no installed app can handle it.
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.privacy_policy_url))))
            }
            5 -> {
                ViewUtils.logEvent(activity, "premium3_terms_privacypolicy")
                ViewUtils.logButtonClick(activity, "premium3_terms_privacypolicy", "termsAndConditionButton", "PremiumScreen3Activity")
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.terms_url))))
            }
            4 -> {
                ViewUtils.logEvent(activity, "premium3_yearly_continue")
                ViewUtils.logButtonClick(activity, "premium3_yearly_continue", "premium3_yearlyButton", "PremiumScreen3Activity")
                // also returns its non-null receiver, so the elvis toast runs only when the
                // product is null, never after a purchase is started.
                activity.annualProduct?.also { productDetails ->
                    PurchaseManager.purchase(activity, productDetails)
                } ?: ViewUtils.showToast(activity, activity.getString(R.string.product_unavailable))
            }
            3 -> {
                ViewUtils.logEvent(activity, "premium3_lifetime_continue")
                ViewUtils.logButtonClick(activity, "premium3_lifetime_continue", "premium3_lifeTimeButton", "PremiumScreen3Activity")
                // Same pattern as the yearly button, using the lifetime product stored by id 1.
                activity.lifetimeProduct?.also { productDetails ->
                    PurchaseManager.purchase(activity, productDetails)
                } ?: ViewUtils.showToast(activity, activity.getString(R.string.product_unavailable))
            }
            2 -> {
                ViewUtils.logEvent(activity, "premium3_monthly_continue")
                ViewUtils.logButtonClick(activity, "premium3_monthly_continue", "premium3_monthlyButton", "PremiumScreen3Activity")
                // Same pattern again, using the monthly product stored by id 1.
                activity.monthlyProduct?.also { productDetails ->
                    PurchaseManager.purchase(activity, productDetails)
                } ?: ViewUtils.showToast(activity, activity.getString(R.string.product_unavailable))
            }
        }
    }
}
