// Stands in for the renamed Play Billing AcknowledgePurchaseParams (app.tasks.AcknowledgeParams).
package app.tasks

import com.android.billingclient.api.AcknowledgePurchaseParams

class AcknowledgeParams {
    var token: String? = null

    fun build(): AcknowledgePurchaseParams {
        val purchaseToken = token ?: throw IllegalArgumentException("Purchase token must be set")
        return AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
    }
}
