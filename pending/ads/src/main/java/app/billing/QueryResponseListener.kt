package app.billing

import app.ads3.PurchaseListener
import app.core.BillingResult
import app.core.QueryResultListener
import com.android.billingclient.api.Purchase

/**
 * Answer to PurchaseManager's owned-purchases queries: kind 27 for subscriptions, 28 for the
 * one-time (lifetime) product. The purchases go to PurchaseManager the same way PurchaseListener
 * handles them; an error or an empty list clears the flag of that product type.
 */
class QueryResponseListener(val kind: Int) : QueryResultListener, PurchaseResultListener {
    override fun onQueryResult(billingResult: BillingResult, purchases: List<Purchase>) {
        PurchaseListener(this, if (kind == 27) 1 else 2).onQueryResult(billingResult, purchases)
    }
}
