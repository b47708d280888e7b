package app.ui.listeners

import android.util.Log
import app.ads3.PurchaseManager
import app.core.BillingResult
import app.core.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Keeps the subscription product details answered by Play Billing in PurchaseManager, by product
 * id. An error answer keeps what was there.
 */
class DetailsResponseListener(private val kind: Int) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        list: List<com.android.billingclient.api.ProductDetails>
    ) {
        if (billingResult.responseCode != 0) {
            Log.d("billing_logs", "product details not available: ${billingResult.responseCode}")
            return
        }
        for (details in list) {
            when (details.productId) {
                "weekly_screen_mirroring" -> PurchaseManager.weeklyDetails = ProductDetails(details)
                "monthly_screen_mirroring" -> PurchaseManager.monthlyDetails = ProductDetails(details)
                "annually_screen_mirroring" -> PurchaseManager.yearlyDetails = ProductDetails(details)
                "annually_discounted_screen_mirroring" -> PurchaseManager.discountedDetails = ProductDetails(details)
            }
        }
    }
}
