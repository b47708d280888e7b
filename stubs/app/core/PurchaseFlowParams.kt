// Stands in for the renamed Play Billing purchase flow parameters (app.core.PurchaseFlowParams).
package app.core

class PurchaseFlowParams private constructor(val flowParams: com.android.billingclient.api.BillingFlowParams) {

    class Builder {
        /** The product-details params of the products to buy. */
        var productParamsList: List<*> = emptyList<Any>()

        fun build(): PurchaseFlowParams {
            val params = productParamsList.map { it as com.android.billingclient.api.BillingFlowParams.ProductDetailsParams }
            return PurchaseFlowParams(
                com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build()
            )
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
