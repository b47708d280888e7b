/*
 * Drives each paywall activity under Robolectric, starting from the screen or intent that routes
 * to it where one is shown. It reads the rendered prices, taps a buy, close or terms control, and
 * checks how the screen ends and that no premium flag was turned on. PurchaseManager and
 * SubscriptionChecker keep static state that every test shares. unpaid() clears that state before
 * and after each test. purchaseAnswer() polls PurchaseManager.purchaseOutcome for the billing
 * answer, and assertLocked() checks all three premium signals.
 */
package com.example.screenmirroring.ui.activities.premiumscreens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import app.ads.AppOpenLifecycleObserver
import app.ads3.AppOpenAdManager
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import app.callbacks.MultiCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.PremiumActivity
import com.example.screenmirroring.ui.activities.SettingActivity
import com.example.screenmirroring.ui.activities.SubscriptionActivity
import com.example.screenmirroring.ui.activities.images.ImageViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import navigation.ActivityLauncher
import app.nordelio.CastUtils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * J40-J46: each paywall opens from its route, shows its plans, and a purchase attempt ends unpaid
 * (billing answers no products / a failed or cancelled purchase) with the features still locked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PremiumScreensTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test because these fields are static and outlive a single
     * activity, so a purchase flag or answer left by one test would carry into the next.
     */
    @Before
    @After
    fun unpaid() {
        SubscriptionChecker.setSubscriptionStatus(false)
        SubscriptionChecker.setLifetimeStatus(false)
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        // Must start null, since purchaseAnswer returns the first non-null value it sees; a stale
        // answer would make the next purchase test pass at once.
        PurchaseManager.purchaseOutcome.value = null
        // Cleared so that lifetime details set by the lifetime-price test cannot change the prices
        // other screens show.
        PurchaseManager.lifetimeDetails = null
    }

    /**
     * Advances the main looper's clock by ms (300 by default) and runs every task that becomes
     * due, such as delayed finishes and toasts.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Copies the intent so the recorded route is left unchanged, and sets its class to type, so a
     * bare Intent() with only extras can open any of these screens.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(intent).setClassName(app, type.name)).setup().get()

    /** Waits (real time) for the purchase started by the screen to be answered. */
    private fun purchaseAnswer(): String? {
        // Runs up to 150 rounds of 100 ms of looper time plus 100 ms of real sleep, so it gives up
        // and returns null after about 15 s of wall time. The real sleep leaves time for work that
        // does not run on the main looper.
        repeat(150) {
            idle(100)
            // Returns from purchaseAnswer itself, because repeat and let are inline and the return
            // is non-local.
            PurchaseManager.purchaseOutcome.value?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /**
     * Fails if any one of the subscription flag, the lifetime flag or
     * SubscriptionChecker.isPremium() is on.
     */
    private fun assertLocked() = assertFalse(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime || SubscriptionChecker.isPremium())

    private fun assertUnpaidAnswer() {
        val status = purchaseAnswer()
        // Puts the status in the message, so a timeout (null) or an unexpected answer shows up in
        // the failure.
        assertTrue("purchase answered $status", status == "failed" || status == "cancelled")
        assertLocked()
    }

    @Test
    fun screen1FromAppOpenOnHomeBuyingWithoutProductsClosesUnpaid() {
        // App-wide flags an earlier screen may have left set (a settings or file return skips the route once).
        CastUtils.settingsOpened = false
        CastUtils.fileLoaded = false
        // These global flags are set by hand, so the app-open route is not skipped because of an
        // earlier test.
        ActivityLauncher.launchEnabled = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val manager = AppOpenAdManager(app as ScreenStreamApp)
        manager.currentActivity = home
        // Delivers ON_START straight to the observer, with home as the current activity, so the
        // app-open route starts from home.
        AppOpenLifecycleObserver(1, manager).onStateChanged(home, Lifecycle.Event.ON_START)
        // Takes the next intent that home started, which is expected to be the paywall route.
        val route = shadowOf(home).nextStartedActivity
        assertEquals(PremiumScreen1Activity::class.java.name, route.component!!.className)
        assertTrue(route.getBooleanExtra("cameFromOnPause", false))

        val screen = open(route, PremiumScreen1Activity::class.java)
        assertEquals("$ 5.99", screen.binding.monthlyPriceText.text.toString())
        screen.binding.monthlyCard.performClick()
        // After the tap with no products, the screen is expected to finish within the idled 300 ms
        // and show the missing_products toast.
        idle()
        assertTrue(screen.isFinishing)
        assertEquals(app.getString(R.string.missing_products), ShadowToast.getTextOfLatestToast())
        assertLocked()
    }

    @Test
    fun screen2FromSettingsPremiumRowBuyingWithoutProductsClosesUnpaid() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The settings premium row is expected to route to PremiumScreen2Activity rather than to
        // screen 1.
        settings.binding.premiumBtn.performClick()
        val route = shadowOf(settings).nextStartedActivity
        assertEquals(PremiumScreen2Activity::class.java.name, route.component!!.className)

        val screen = open(route, PremiumScreen2Activity::class.java)
        assertEquals("$ 32.47", screen.binding.yearlyPriceText.text.toString())
        screen.binding.yearlyButton.performClick()
        idle()
        assertTrue(screen.isFinishing)
        assertLocked()
    }

    @Test
    fun screen3BuyingMonthlyIsAnsweredUnpaidAndStaysOpen() {
        // Route: the pro dialog's Get premium (ProDialogTest) starts it with wasLaunchedFromMirror.
        val screen = open(Intent().putExtra("wasLaunchedFromMirror", true), PremiumScreen3Activity::class.java)
        assertEquals("$ 5.99", screen.binding.monthlyPriceTv.text.toString())
        assertEquals(View.GONE, screen.binding.backBtn.visibility)
        screen.binding.monthlyCard.performClick()
        // Unlike screens 1 and 2, this screen stays open after the unpaid answer.
        assertUnpaidAnswer()
        assertFalse(screen.isFinishing)
        // The back square, shown only after 3 s, closes it as Close does, answering the mirror button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, screen.binding.backBtn.visibility)
        screen.binding.backBtn.performClick()
        assertTrue(screen.isFinishing)
        // RESULT_OK is the result the mirror button's caller receives.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun screen4ContinueBuysYearlyAndIsAnsweredUnpaid() {
        // Route: LauncherActivity's Start with the pro-dialog flag (LauncherStartTest).
        val screen = open(Intent(), PremiumScreen4Activity::class.java)
        assertEquals("$ 32.47", screen.binding.yearlyPriceTv.text.toString())
        // Without a tap, the yearly plan is already selected, and Continue buys that plan.
        assertEquals("yearly_non_trial", screen.selectedPlan)
        screen.binding.continueBtn.performClick()
        assertUnpaidAnswer()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun screen5ContinueWithoutPlayProductsIsAnsweredFailed() {
        // No caller in the app; opened as the splash would (cameFromSplash).
        val screen = open(Intent().putExtra("cameFromSplash", true), PremiumScreen5Activity::class.java)
        assertEquals("$ 32.47", screen.binding.yearlyPriceText.text.toString())
        screen.binding.continueBtn.performClick()
        // Here the answer must be exactly "failed", while screens 3 and 4 also accept "cancelled".
        assertEquals("failed", purchaseAnswer())
        assertLocked()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun screen5ShowsTheLifetimePriceBillingAnswersAndOpensItsTerms() {
        // Play's answer to AdsManager's lifetime query, handed to the listener the app registers for it.
        val json = """{"productId":"lifetime_screen_mirroring","type":"inapp","title":"Lifetime","name":"Lifetime",
            "description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":9990000,"priceCurrencyCode":"USD",
            "formattedPrice":"$ 9.99"}}"""
        // Builds ProductDetails from the JSON through reflection on its String constructor, with
        // accessibility switched on.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json)
        // Response code 0 is the Play Billing OK code, so the listener takes the details as a
        // successful lifetime query.
        MultiCallback(0).onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), listOf(details))
        // Confirms that the details reached PurchaseManager before the screen opens, because the
        // screen has to read them to show 9.99.
        assertEquals("lifetime_screen_mirroring", PurchaseManager.lifetimeDetails!!.productId)

        val screen = open(Intent().putExtra("cameFromSplash", true), PremiumScreen5Activity::class.java)
        // The text must match the JSON's formattedPrice exactly.
        assertEquals("$ 9.99", screen.binding.lifetimePriceText.text.toString())
        screen.binding.termsAndConditionTv.performClick()
        val terms = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        // Terms open as an ACTION_VIEW intent whose data is the terms_url string.
        assertEquals(app.getString(R.string.terms_url), terms.dataString)
        assertLocked()
    }

    @Test
    fun premiumActivityFromHomeOutlinesThePickedPlanAndContinueBuysNothing() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.premiumBtn.performClick()
        val screen = open(shadowOf(home).nextStartedActivity, PremiumActivity::class.java)
        val b = screen.binding
        assertEquals("$ 7.92", b.tvPriceMonthly.text.toString())
        // Indices 0, 1 and 2 are weekly, monthly and annual, the same order the pick calls use.
        val cards = listOf(b.weeklyCard, b.monthlyCard, b.annualCard)
        // Each pick leaves only its own card outlined (5 px), the other two at 1 px.
        fun pick(card: Int, plan: String) {
            cards[card].performClick()
            assertEquals(plan, screen.selectedPlan)
            // For example, pick(1, "monthly") expects stroke widths [1, 5, 1].
            assertEquals(cards.indices.map { if (it == card) 5 else 1 }, cards.map { it.strokeWidth })
        }
        pick(2, "yearly")
        pick(1, "monthly")
        // The label is checked right after monthly is picked, so this is the trial text shown
        // while monthly is selected.
        assertEquals("Start 3-Days Free Trial", b.continueButton.text.toString())
        pick(0, "weekly")
        pick(1, "monthly")
        pick(2, "yearly")
        b.continueButton.performClick()
        // Continue on the yearly plan buys nothing here: the screen stays open and the flags stay
        // off.
        idle()
        assertLocked()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun subscriptionActivityFromImageViewerIsTheDefaultPaywallForResult110() {
        // Grants image access so the viewer can start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java).setup().get()
        viewer.binding.itemBinding.screenMirrorButton.performClick()
        // Gives both the intent and the request code of the startActivityForResult call.
        val started = shadowOf(viewer).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(110, started.requestCode)
        assertEquals(SubscriptionActivity::class.java.name, started.intent.component!!.className)
        val screen = open(started.intent, SubscriptionActivity::class.java)
        screen.binding.closeButton.performClick()
        assertTrue(screen.isFinishing)
        assertLocked()
    }
}
