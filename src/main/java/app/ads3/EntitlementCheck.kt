/*
 * Turns a RevenueCat customer-info result into the app's purchase flags. Its two shared instances
 * are the error and success callbacks that PurchaseManager.refreshCustomerInfo passes to
 * getCustomerInfoWith. On success, the subscription flag is true if any of six entitlement keys is
 * active, and the lifetime flag follows a seventh key. Both flags are written to PurchaseManager
 * and then copied to SubscriptionChecker and AppPreferences.
 */
package app.ads3

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

/**
 * RevenueCat customer info callbacks: discriminator 0 ignores errors,
 * any other value applies the active entitlements to the purchase state.
 */
class EntitlementCheck(private val discriminator: Int) : (Any) -> Unit {

    override fun invoke(param: Any) {
        when (discriminator) {
            // The cast only checks the argument type: anything that is not a PurchasesError throws
            // ClassCastException, and nothing else happens.
            0 -> {
                // no-op
                param as PurchasesError
            }
            else -> {
                val customerInfo = param as CustomerInfo
                val weeklyEntitlement = customerInfo.entitlements["weekly_screen_mirroring"]
                // A missing key gives a null entitlement and counts as inactive. Each later check
                // runs only while hasSub is still false, so the first active key wins; for
                // example, an inactive weekly and an active monthly stop at monthly.
                var hasSub = weeklyEntitlement?.isActive == true

                if (!hasSub) {
                    val monthlyEntitlement = customerInfo.entitlements["monthly_screen_mirroring"]
                    hasSub = monthlyEntitlement?.isActive == true
                }
                if (!hasSub) {
                    val annualEntitlement = customerInfo.entitlements["annually_screen_mirroring"]
                    hasSub = annualEntitlement?.isActive == true
                }
                if (!hasSub) {
                    val annualNonTrialEntitlement = customerInfo.entitlements["annually_non_trial_screen_mirroring"]
                    hasSub = annualNonTrialEntitlement?.isActive == true
                }
                if (!hasSub) {
                    val discountedEntitlement = customerInfo.entitlements["annually_discounted_screen_mirroring"]
                    hasSub = discountedEntitlement?.isActive == true
                }
                if (!hasSub) {
                    val discountedDialogEntitlement = customerInfo.entitlements["annually_discounted_dialog"]
                    hasSub = discountedDialogEntitlement?.isActive == true
                }
                PurchaseManager.hasSubscription = hasSub

                // Lifetime is computed independently of the six subscription keys, so both flags
                // can be true at once.
                val lifetimeEntitlement = customerInfo.entitlements["lifetime_screen_mirroring"]
                val hasLifetime = lifetimeEntitlement?.isActive == true
                PurchaseManager.hasLifetime = hasLifetime

                // The mirrors read back the PurchaseManager fields just set, so all three stores
                // end up with the same two values.
                SubscriptionChecker.setLifetimeStatus(PurchaseManager.hasLifetime)
                SubscriptionChecker.setSubscriptionStatus(PurchaseManager.hasSubscription)

                AppPreferences.setSubscriptionStatus(PurchaseManager.hasSubscription)
                AppPreferences.setLifetimeStatus(PurchaseManager.hasLifetime)
            }
        }
    }

    companion object {
        val errorIgnorer = EntitlementCheck(0)
        val entitlementChecker = EntitlementCheck(1)
    }
}
