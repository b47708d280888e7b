// Stands in for the renamed Play Billing client API types (app.core.*): the result and listener types are the
// served com.android.billingclient.api ones; the query/acknowledge listeners are the app's renamed callbacks.
package app.core

import com.android.billingclient.api.Purchase

typealias BillingResult = com.android.billingclient.api.BillingResult

typealias BillingClientStateListener = com.android.billingclient.api.BillingClientStateListener

typealias PurchasesUpdatedListener = com.android.billingclient.api.PurchasesUpdatedListener

/** Receives the answer to [BillingClient.acknowledgeAsync]. */
interface AcknowledgeListener {
    fun onAcknowledged(billingResult: BillingResult)
}

/** Receives the purchases answered to [BillingClient.queryAsync]. */
interface QueryResultListener {
    fun onQueryResult(billingResult: BillingResult, purchases: List<Purchase>)
}

/** Receives the purchases answered to [BillingClient.queryPurchases]. */
interface SubscriptionQueryListener {
    fun onSubscriptionQueryResult(billingResult: BillingResult, purchases: List<Purchase>?)
}

/** Receives a billing answer with its list (product details or purchases). */
interface QueryListener {
    fun onQueryResult(result: BillingResult, list: List<*>)
}

/** Receives a billing answer with its list (purchase records). */
interface ResultListener {
    fun onReceiveResult(result: BillingResult, list: List<*>)
}
