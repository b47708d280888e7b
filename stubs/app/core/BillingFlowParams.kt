// Stands in for the renamed Play Billing flow / product-details query parameters (app.core.BillingFlowParams):
// built either from a product list (a details query) or from product-details params (a purchase flow).
package app.core

import app.productlist.ProductListBuilder

class BillingFlowParams {
    /** Set when these params are a product-details query. */
    val productList: ProductListBuilder?

    /** Set when these params are a purchase flow. */
    val flowParams: com.android.billingclient.api.BillingFlowParams?

    constructor(productList: ProductListBuilder) {
        this.productList = productList
        this.flowParams = null
    }

    private constructor(flowParams: com.android.billingclient.api.BillingFlowParams) {
        this.productList = null
        this.flowParams = flowParams
    }

    class Builder {
        private val params = ArrayList<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams>()

        /** Takes the product-details params of the products to buy; other elements are rejected. */
        fun setProductDetailsParams(list: List<*>): Builder {
            params.clear()
            for (item in list) {
                params.add(item as com.android.billingclient.api.BillingFlowParams.ProductDetailsParams)
            }
            return this
        }

        fun build(): BillingFlowParams = BillingFlowParams(
            com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build()
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
