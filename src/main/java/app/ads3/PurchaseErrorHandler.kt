package app.ads3

import com.revenuecat.purchases.PurchasesError

/**
 * Error callback for RevenueCat purchases.
 */
class PurchaseErrorHandler : (PurchasesError, Boolean) -> Unit {

    override fun invoke(param1: PurchasesError, param2: Boolean) {
        // Purchase errors and cancellations are ignored.
    }

    companion object {
        /**
         * Shared stateless instance, passed as the error callback in purchaseProduct.
         */
        val errorCallback = PurchaseErrorHandler()
    }
}
