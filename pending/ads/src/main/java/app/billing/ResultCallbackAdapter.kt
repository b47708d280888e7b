package app.billing

import android.util.Log
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import app.core.AcknowledgeListener
import app.core.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Kind 25: answer to PurchaseManager.acknowledgePurchase for [purchase]. Once acknowledged, the
 * lifetime product sets the lifetime flag and any other product the subscription flag.
 */
class ResultCallbackAdapter(val kind: Int, val purchase: Purchase) : AcknowledgeListener, PurchaseResultListener {
    override fun onAcknowledged(billingResult: BillingResult) {
        if (billingResult.responseCode != 0) {
            Log.d("PurchaseMade", "acknowledge failed: ${billingResult.responseCode}")
            return
        }
        if (purchase.products.contains("lifetime_screen_mirroring")) {
            Log.d("PurchaseMade", "App purchased lifetime acknowledge purchase")
            SubscriptionChecker.setLifetimeStatus(true)
            PurchaseManager.hasLifetime = true
        } else {
            Log.d("PurchaseMade", "App purchased acknowledge purchase")
            PurchaseManager.markPurchased(this)
        }
    }
}
