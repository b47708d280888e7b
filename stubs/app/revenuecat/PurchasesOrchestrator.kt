// Stands in for the purchases listener of RevenueCat's PurchasesOrchestrator (its canMakePayments billing client):
// the served class is internal to the library, and its listener takes the answer and does nothing with it.
package app.revenuecat

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

object PurchasesOrchestrator {
    @JvmStatic
    fun a(billingResult: BillingResult, list: List<Purchase>?) {
        requireNotNull(billingResult)
    }
}
