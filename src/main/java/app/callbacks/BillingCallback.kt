package app.callbacks

import android.util.Log
import app.ads3.PurchaseManager
import app.billing.PurchaseResultListener
import app.core.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

/** Applies a successful consumption of a new purchase as a purchase; a failure changes nothing. */
class BillingCallback(private val kind: Int) : ConsumeResponseListener, PurchaseResultListener {

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode != 0) {
            Log.d("billing_logs", "consume failed: ${billingResult.responseCode}")
            return
        }
        Log.d("PurchaseMade", "purchase consumed")
        PurchaseManager.markPurchased(this)
    }
}
