// Stands in for the renamed Play Billing ConsumeParams builder (app.tasks.ConsumeParamsBuilder).
package app.tasks

import com.android.billingclient.api.ConsumeParams

class ConsumeParamsBuilder {
    var purchaseToken: String? = null

    fun build(): ConsumeParams {
        val token = purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        return ConsumeParams.newBuilder().setPurchaseToken(token).build()
    }
}
