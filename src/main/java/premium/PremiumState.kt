package premium

import app.ads3.SubscriptionChecker

/** The premium state as the billing answers left it. */
object PremiumState {
    val isSubscribed: Boolean get() = SubscriptionChecker.isSubscribed()
    val isPurchased: Boolean get() = SubscriptionChecker.isPurchased()
}
