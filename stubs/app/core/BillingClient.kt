// Stands in for the renamed (wrapped) Play Billing client (app.core.BillingClient): every call hands on to the
// served com.android.billingclient.api.BillingClient, whose answers reach the app's listeners unchanged. Where
// Google Play cannot be reached (no Play Store, as under Robolectric) the served client answers "not
// connected": setup fails, queries return no purchases and no products, flows do not start.
package app.core

import android.app.Activity
import android.content.Context
import app.billing.PendingPurchasesParams
import app.tasks.AcknowledgeParams
import app.tasks.ConsumeParamsBuilder
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryPurchasesParams

class BillingClient private constructor(val client: com.android.billingclient.api.BillingClient) {

    val isReady: Boolean
        get() = client.isReady

    fun startConnection(listener: BillingClientStateListener) {
        client.startConnection(listener)
    }

    fun endConnection() {
        client.endConnection()
    }

    fun acknowledgeAsync(params: AcknowledgeParams, listener: AcknowledgeListener) {
        client.acknowledgePurchase(params.build()) { result -> listener.onAcknowledged(result) }
    }

    fun consume(params: ConsumeParamsBuilder, listener: ConsumeResponseListener) {
        client.consumeAsync(params.build(), listener)
    }

    /** Queries the owned purchases of one product type ("subs" or "inapp"). */
    fun queryAsync(productType: String, listener: QueryResultListener) {
        client.queryPurchasesAsync(purchasesParams(productType)) { result, purchases ->
            listener.onQueryResult(result, purchases)
        }
    }

    /** Queries the owned purchases of one product type ("subs" or "inapp"). */
    fun queryPurchases(productType: String, listener: SubscriptionQueryListener) {
        client.queryPurchasesAsync(purchasesParams(productType)) { result, purchases ->
            listener.onSubscriptionQueryResult(result, purchases)
        }
    }

    /** Queries the details of the products in the params' product list. */
    fun queryProductDetails(params: BillingFlowParams, listener: ProductDetailsResponseListener) {
        val productList = params.productList
            ?: throw IllegalArgumentException("Product list must be set to query product details")
        client.queryProductDetailsAsync(productList.build(), listener)
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val flowParams = params.flowParams
            ?: throw IllegalArgumentException("Product details params must be set to launch a billing flow")
        return client.launchBillingFlow(activity, flowParams)
    }

    fun launchPurchaseFlow(activity: Activity, params: PurchaseFlowParams): BillingResult =
        client.launchBillingFlow(activity, params.flowParams)

    private fun purchasesParams(productType: String): QueryPurchasesParams =
        QueryPurchasesParams.newBuilder().setProductType(productType).build()

    class Builder(
        private val context: Context,
        private val pendingPurchases: PendingPurchasesParams,
        private val listener: PurchasesUpdatedListener
    ) {
        fun build(): BillingClient = BillingClient(
            com.android.billingclient.api.BillingClient.newBuilder(context)
                .enablePendingPurchases(pendingPurchases.params)
                .setListener(listener)
                .build()
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(
            context: Context,
            pendingPurchases: PendingPurchasesParams,
            listener: PurchasesUpdatedListener
        ): Builder = Builder(context, pendingPurchases, listener)
    }
}
