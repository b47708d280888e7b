package app.ads3

/**
 * Purchase state of the running process, fed only by the billing answers (Play Billing purchase
 * queries and acknowledgements, RevenueCat entitlements and completed purchases). It starts unpaid
 * at every start and is not read back from preferences.
 */
object SubscriptionChecker {
    @Volatile
    private var subscribed = false

    @Volatile
    private var lifetime = false

    fun setSubscriptionStatus(status: Boolean) {
        subscribed = status
    }

    fun setLifetimeStatus(status: Boolean) {
        lifetime = status
    }

    /** True while an active subscription has been answered. */
    fun isSubscribed(): Boolean = subscribed

    fun checkSubscription(): Boolean = subscribed

    /** True once the lifetime (one-time) product has been answered as owned. */
    fun hasLifetime(): Boolean = lifetime

    fun checkLifetime(): Boolean = lifetime

    fun isPurchased(): Boolean = lifetime

    /** A subscription or the lifetime product. */
    fun isPremium(): Boolean = subscribed || lifetime
}
