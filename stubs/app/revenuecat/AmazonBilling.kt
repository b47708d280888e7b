// Stands in for RevenueCat's AmazonBilling (internal to the served library): its posted connection start. No Amazon
// Appstore here, so connecting only marks the billing connected and tells the state listener.
package app.revenuecat

class AmazonBilling(private val onConnected: (() -> Unit)? = null) {

    var connected = false
        private set

    fun startConnection() {
        connected = true
        onConnected?.invoke()
    }

    companion object {
        /** The main-thread start of the connection. */
        @JvmStatic
        fun a(billing: AmazonBilling) {
            billing.startConnection()
        }
    }
}
