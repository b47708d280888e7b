/*
 * Checks that purchase flags are clear once the application has started and that only an owned
 * purchase turns premium on. A shared reset runs before and after each test, so the static flags
 * in SubscriptionChecker, PurchaseManager, AdsManager and AppPreferences do not leak between
 * tests. The test idles the main looper and checks the in-memory flags and the stored preference
 * keys. It then feeds purchases through PurchaseManager.processPurchases, a pending one first and
 * an owned one second, and finally asks AdsManager to load an interstitial.
 */
package app.ads3

import android.content.Context
import android.os.Looper
import app.billing.QueryResponseListener
import com.android.billingclient.api.Purchase
import com.example.screenmirroring.ui.activities.HomeActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J39: the purchase state after start is unpaid; only the test's own purchase answer unlocks. */
@RunWith(RobolectricTestRunner::class)
class BillingStateTest {

    @Before
    @After
    fun unpaid() {
        SubscriptionChecker.setSubscriptionStatus(false)
        SubscriptionChecker.setLifetimeStatus(false)
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        AdsManager.interstitialAd = null
        AppPreferences.isInterstitialOn = false
    }

    /**
     * Builds a Play Billing Purchase from its JSON form with an empty signature; only
     * purchaseState varies, so each call reuses the same lifetime product id and token.
     */
    private fun purchase(state: Int) = Purchase(
        """{"productId":"lifetime_screen_mirroring","purchaseState":$state,"acknowledged":true,"purchaseToken":"t"}""", ""
    )

    @Test
    fun unpaidAfterStartUntilAnOwnedPurchaseIsAnswered() {
        // ScreenStreamApp started the billing connection and the RevenueCat refresh: nothing is owned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Runs after three seconds of main-looper time, so callbacks posted during startup have
        // had their chance to set a flag before this check.
        assertFalse(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime || SubscriptionChecker.isPremium())
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE)
        // Both persisted keys must also read false; because the default passed to getBoolean is
        // false, a missing key also counts as unpaid.
        assertFalse(prefs.getBoolean("isAppSubscribed", false) || prefs.getBoolean("isAppPurchased", false))

        // A pending purchase (Play state 4) unlocks nothing.
        PurchaseManager.processPurchases(listOf(purchase(4)), QueryResponseListener(28))
        assertFalse(SubscriptionChecker.isPremium())

        // The test's own owned, acknowledged lifetime purchase unlocks, and ads stop loading.
        PurchaseManager.processPurchases(listOf(purchase(0)), QueryResponseListener(28))
        assertTrue(PurchaseManager.hasLifetime && SubscriptionChecker.isPremium())
        // Interstitials are switched on here so that the null checked below comes from the
        // purchase and not from the ads flag being off.
        AppPreferences.isInterstitialOn = true
        AdsManager.loadInterstitialAd(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        // Drains the main looper so any callback posted by loadInterstitialAd would already have
        // run when the ad is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AdsManager.interstitialAd)
    }
}
