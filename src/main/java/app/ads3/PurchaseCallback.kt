/*
 * Implements three unrelated two-argument callbacks in one class, chosen by the discriminator
 * given at construction, with activity holding whatever object the chosen branch casts it to.
 * Branch 0 receives a RevenueCat transaction and customer info after a purchase. It records
 * lifetime or subscription ownership in PurchaseManager, SubscriptionChecker and AppPreferences,
 * logs analytics events and publishes the premium state. Branch 1 flips an FAQ item's expanded
 * state and redraws its row; any other value copies a header's values into a request builder.
 */
package app.ads3

import android.util.Log
import app.nordelio.CastUtils
import app.network.NetworkHelpers
import base.BannerHost
import app.ui.models.FaqItem
import app.network.RequestBuilder
import utils.ViewUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.example.screenmirroring.ui.activities.FaqActivity

/**
 * Two-argument callbacks selected by discriminator: 0 handles a completed purchase,
 * 1 toggles an FAQ item, any other value copies a header's values into a request.
 */
class PurchaseCallback(
    private val discriminator: Int,
    private val activity: Any
) : (Any?, Any?) -> Unit {

    override fun invoke(param1: Any?, param2: Any?) {
        when (discriminator) {
            0 -> {
                val transaction = param1 as StoreTransaction?
                param2 as CustomerInfo
                // The yearly preference is cleared before either branch runs, whatever product was
                // bought.
                AppPreferences.setYearlySubscriptionStatus(false)
                val productIds = transaction?.productIds
                // Only a transaction whose product ids include the lifetime id takes this path;
                // any other product, including an unknown one, is recorded as a subscription.
                if (productIds != null && productIds.contains("lifetime_screen_mirroring")) {
                    SubscriptionChecker.setLifetimeStatus(true)
                    PurchaseManager.let {
                        AppPreferences.setLifetimeStatus(true)
                        it.hasLifetime = true
                    }
                    AppPreferences.setInAppPurchaseStatus(true)
                    Log.d("PurchaseMade", "App purchased life time ${productIds[0]}")
                    val activity1 = activity as BannerHost
                    // With the default eventPrefix this logs
                    // pro_screen_1_lifetime_screen_mirroring_purchased.
                    ViewUtils.logEvent(activity1, "${PurchaseManager.eventPrefix}_lifetime_screen_mirroring_purchased")
                    ViewUtils.logEventWithExtras(activity1, "${PurchaseManager.eventPrefix}_lifetime_screen_mirroring_purchased", "yearlyBtn", "PremiumScreen1Activity")
                } else {
                    SubscriptionChecker.setSubscriptionStatus(true)
                    // The subscribed flag is written twice: directly under isAppSubscribed when
                    // preferences are available, and again through
                    // AppPreferences.setSubscriptionStatus.
                    AppPreferences.getInstance()?.edit()?.putBoolean("isAppSubscribed", true)?.apply()
                    PurchaseManager.let {
                        AppPreferences.setSubscriptionStatus(true)
                        it.hasSubscription = true
                    }
                    val activity2 = activity as BannerHost
                    transaction!!
                    // Only the first product id names the events. For example,
                    // annually_screen_mirroring logs annually_screen_mirroring_purchased, then
                    // pro_screen_1_annually_screen_mirroring_purchased with the default prefix.
                    ViewUtils.logEvent(activity2, "${transaction.productIds[0]}_purchased")
                    ViewUtils.logEventWithExtras(activity2, "${PurchaseManager.eventPrefix}_${transaction.productIds[0]}_purchased", "${transaction.productIds[0]}_Btn", "PremiumScreen1Activity")
                    Log.d("PurchaseMade", "App subscribed ${transaction.productIds[0]}")
                }
                // postValue allows this to run off the main thread; state and purchaseStatus
                // observers see it too, since they share this one instance.
                PurchaseManager.premiumStatus.postValue(true)
                CastUtils.proDialogEnabled = true
            }
            1 -> {
                val item = param1 as FaqItem
                val position = (param2 as Number).toInt()
                item.isExpanded = !item.isExpanded
                val adapter = (activity as FaqActivity).faqAdapter
                // The item is passed as the change payload; with a null adapter the flag still
                // flips, but no row is redrawn.
                adapter?.notifyItemChanged(position, item)
            }
            else -> {
                val headerName = param1 as String
                val headerValues = param2 as List<*>
                val builder = activity as RequestBuilder
                // setHeader is called once per value with the same name, in list order; a value
                // that is not a String throws at the cast.
                for (headerValue in headerValues) {
                    headerValue as String
                    NetworkHelpers.setHeader(builder.headers(), headerName, headerValue)
                }
            }
        }
    }
}
