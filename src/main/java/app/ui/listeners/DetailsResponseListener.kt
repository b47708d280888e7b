package app.ui.listeners

import android.util.Log
import app.ads3.PurchaseManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Kind 29: answer to the subscription product-details query. Each known product id fills its
 * slot in PurchaseManager; products not answered keep their slot as it was.
 */
class DetailsResponseListener(val kind: Int) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, details: List<ProductDetails>) {
        Log.d("billing_logs", "subscription details: code ${billingResult.responseCode}, ${details.size} products")
        if (billingResult.responseCode != 0) return
        for (product in details) {
            val wrapped = app.core.ProductDetails(product)
            when (product.productId) {
                "weekly_screen_mirroring" -> PurchaseManager.weeklyDetails = wrapped
                "monthly_screen_mirroring" -> PurchaseManager.monthlyDetails = wrapped
                "annually_screen_mirroring" -> PurchaseManager.yearlyDetails = wrapped
                "annually_discounted_screen_mirroring" -> PurchaseManager.discountedDetails = wrapped
            }
        }
    }
}
