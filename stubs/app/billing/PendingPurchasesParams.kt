// Stands in for the renamed Play Billing PendingPurchasesParams (app.billing.PendingPurchasesParams): wraps the
// served com.android.billingclient.api.PendingPurchasesParams.
package app.billing

class PendingPurchasesParams private constructor(val params: com.android.billingclient.api.PendingPurchasesParams) {

    class Builder {
        private val builder = com.android.billingclient.api.PendingPurchasesParams.newBuilder()

        fun enableOneTimeProducts(): Builder {
            builder.enableOneTimeProducts()
            return this
        }

        fun build(): PendingPurchasesParams = PendingPurchasesParams(builder.build())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
