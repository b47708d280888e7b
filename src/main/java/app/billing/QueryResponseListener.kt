package app.billing

import android.util.Log
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import app.core.BillingResult
import app.core.QueryResultListener
import com.android.billingclient.api.Purchase

/**
 * Applies the answer to a purchases query: kind 27 for subscriptions, any other kind for one-time
 * (lifetime) purchases. Owned purchases go to processPurchases; an error or an empty answer
 * clears the matching flag.
 */
class QueryResponseListener(private val kind: Int) : QueryResultListener, PurchaseResultListener {

    override fun onQueryResult(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == 0) {
            PurchaseManager.processPurchases(purchases, this)
            if (purchases.isNotEmpty()) return
        }
        if (kind == 27) {
            Log.d("PurchaseMade", "not purchased")
            SubscriptionChecker.setSubscriptionStatus(false)
            PurchaseManager.hasSubscription = false
        } else {
            Log.d("PurchaseMade", "not purchased lifetime")
            SubscriptionChecker.setLifetimeStatus(false)
            PurchaseManager.hasLifetime = false
        }
    }
}
