/*
 * Receives Play Billing results for PurchaseManager and turns them into purchase flags. A
 * subscription-query callback reissues two purchase queries: subscriptions with queryType 1 and
 * one-time products with queryType 2. Each query result is passed to
 * PurchaseManager.processPurchases, and when it holds nothing the matching flag is cleared. A
 * successful acknowledgement marks the subscription as owned, and the wrapped listener is only
 * handed on to PurchaseManager.
 */
package app.ads3

import android.util.Log
import app.core.AcknowledgeListener
import app.core.BillingResult
import app.core.QueryResultListener
import app.core.SubscriptionQueryListener
import app.billing.PurchaseResultListener
import com.android.billingclient.api.Purchase

class PurchaseListener : SubscriptionQueryListener, AcknowledgeListener, QueryResultListener {
    private val listener: PurchaseResultListener
    private val queryType: Int

    constructor(listener: PurchaseResultListener, queryType: Int) {
        this.listener = listener
        this.queryType = queryType
    }

    override fun onSubscriptionQueryResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        // Only code 0 with a client present triggers the two follow-up queries; any other code
        // ends here.
        if (responseCode == 0) {
            val client = PurchaseManager.billingClient
            if (client != null) {
                client.queryAsync("subs", PurchaseListener(listener, 1))
                val bc2 = PurchaseManager.billingClient!!
                bc2.queryAsync("inapp", PurchaseListener(listener, 2))
            }
        }
    }

    override fun onAcknowledged(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            Log.d("PurchaseMade", "App purchased acknowledge purchase")
            // queryType is not consulted here; PurchaseManager.acknowledgeAndNotify builds this
            // listener with 3.
            PurchaseManager.markPurchased(listener)
        }
    }

    // queryType 1 handles subscription results, any other value one-time (lifetime) purchases.
    override fun onQueryResult(billingResult: BillingResult, purchases: List<Purchase>) {
        when (queryType) {
            1 -> {
                val code = billingResult.responseCode
                if (code == 0) {
                    PurchaseManager.processPurchases(purchases, listener)
                    // A non-empty list returns here even when processPurchases recognised none of
                    // its entries, so the flag is left unchanged. Only an empty list or an error
                    // code clears it; for example, code 0 with no purchases logs both messages and
                    // sets hasSubscription false.
                    if (purchases.isNotEmpty()) return
                    Log.d("PurchaseMade", "App not purchased")
                } else {
                    Log.d("PurchaseMade", "App not purchased")
                }
                Log.d("PurchaseMade", "not purchased")
                SubscriptionChecker.setSubscriptionStatus(false)
                PurchaseManager.hasSubscription = false
            }
            else -> {
                val code = billingResult.responseCode
                if (code == 0) {
                    PurchaseManager.processPurchases(purchases, listener)
                    if (purchases.isNotEmpty()) return
                    Log.d("PurchaseMade", "App not purchased lifetime")
                } else {
                    Log.d("PurchaseMade", "App not purchased lifetime")
                }
                Log.d("PurchaseMade", "not purchased lifetime")
                // Clears only the lifetime flag; the subscription flag is left as it is.
                SubscriptionChecker.setLifetimeStatus(false)
                PurchaseManager.hasLifetime = false
            }
        }
    }
}
