package app.billing

import android.util.Log
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import app.core.AcknowledgeListener
import app.core.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Applies a successful acknowledgement of [purchase]: the lifetime product sets the lifetime
 * flag, any other product the subscription flag. A failed acknowledgement changes nothing.
 */
class ResultCallbackAdapter(private val kind: Int, private val purchase: Purchase) : AcknowledgeListener,
    PurchaseResultListener {

    override fun onAcknowledged(billingResult: BillingResult) {
        if (billingResult.responseCode != 0) return
        Log.d("PurchaseMade", "App purchased acknowledge purchase")
        if (purchase.products.contains("lifetime_screen_mirroring")) {
            SubscriptionChecker.setLifetimeStatus(true)
            PurchaseManager.hasLifetime = true
        } else {
            PurchaseManager.markPurchased(this)
        }
    }
}
