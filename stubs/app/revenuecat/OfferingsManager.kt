// Stands in for RevenueCat's OfferingsManager (internal to the served library): its callback posted to the main thread.
package app.revenuecat

class OfferingsManager {
    companion object {
        /** Runs the posted callback. */
        @JvmStatic
        fun a(action: Function0<Unit>) {
            action()
        }
    }
}
