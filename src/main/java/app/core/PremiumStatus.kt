package app.core

import app.ads3.SubscriptionChecker

/** The premium state as the billing answers left it. */
object PremiumStatus {
    val hasSubscription: Boolean get() = SubscriptionChecker.isSubscribed()
    val hasPurchase: Boolean get() = SubscriptionChecker.hasLifetime()
}
