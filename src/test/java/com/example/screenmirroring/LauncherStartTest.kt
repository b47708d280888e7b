/*
 * Builds LauncherActivity anew in each test and advances the main looper by whole seconds so its
 * posted tasks run, then checks the splash views and where Start leads. Before each test,
 * SubscriptionChecker marks the user unpaid and the interstitial is cleared. Remote flags such as
 * isInterstitialOn or isProDialogOn are written into the shared preferences file before launch, so
 * the activity reads them when it starts, and the file is cleared after each test. online replaces
 * the capabilities of the active network, with or without Wi-Fi transport, to steer the pro-dialog
 * path.
 */
package com.example.screenmirroring

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.LauncherActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen4Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The program's start: ScreenStreamApp from the manifest, the splash, its posted tasks, Start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LauncherStartTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * This file name must match the one the app reads its flags from, or the flags written here go
     * unseen.
     */
    private fun prefs() = app.getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE)

    @Before
    fun unpaid() {
        SubscriptionChecker.setSubscriptionStatus(false)
        SubscriptionChecker.setLifetimeStatus(false)
        AdsManager.interstitialAd = null
    }

    @After
    fun clearFlags() {
        // commit writes synchronously, so the next test starts from an empty file.
        prefs().edit().clear().commit()
    }

    private fun online(wifi: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // With wifi false the capabilities carry no transport at all, which the offline test
        // relies on.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * setup() brings the splash to resumed. Its timed tasks still wait on the paused main looper
     * until a test idles it.
     */
    private fun launch(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun applicationIsScreenStreamAppWithItsBillingClient() {
        assertTrue(RuntimeEnvironment.getApplication() is ScreenStreamApp)
        assertNotNull(PurchaseManager.billingClient)
    }

    @Test
    fun splashShowsItsViewsThenRevealsStart() {
        val activity = launch()
        val binding = activity.binding!!
        // The binding's button is the same object as the one in the window, so clicking it acts on
        // the shown view.
        assertTrue(activity.findViewById<View>(binding.startBtn.id) === binding.startBtn)
        // Until the posted tasks have run, the splash shows its progress bar and no Start button.
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertTrue(binding.startBtn.visibility != View.VISIBLE)
        // LauncherTask(1) at 1.2 s queries purchases (none here), LauncherTask(2) at 3 s; with no
        // ad flag on the content shows one second later without consent or ads.
        idle(5)
        assertEquals(View.VISIBLE, binding.startBtn.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
        // No purchases were found, so both paid flags stay false.
        assertTrue(!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime)
        assertNull(AdsManager.interstitialAd)
    }

    @Test
    fun withInterstitialsOnConsentThenAdsInitThenStart() {
        // The flag is written before launch so that the splash reads it at start.
        prefs().edit().putBoolean("isInterstitialOn", true).commit()
        val activity = launch()
        assertTrue(AppPreferences.isInterstitialOn)
        // Three seconds reach LauncherTask(2); the next three let consent and ad loading run.
        idle(3)
        // Consent allows ads: MobileAds starts and the splash interstitial is loaded (a blank ad).
        idle(3)
        assertNotNull(AdsManager.interstitialAd)
        assertEquals(View.VISIBLE, activity.binding!!.startBtn.visibility)
    }

    @Test
    fun startOpensHome() {
        val activity = launch()
        idle(5)
        // Five seconds have revealed Start. Tapping it starts Home and finishes the splash.
        activity.binding!!.startBtn.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun proDialogFlagSendsUnpaidUsersToThePremiumScreen() {
        prefs().edit().putBoolean("isProDialogOn", true).commit()
        // Online over Wi-Fi with the flag on, an unpaid user is sent to PremiumScreen4Activity.
        online(wifi = true)
        val activity = launch()
        idle(5)
        activity.binding!!.startBtn.performClick()
        assertEquals(PremiumScreen4Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun proDialogFlagOfflineStaysOnTheSplash() {
        prefs().edit().putBoolean("isProDialogOn", true).commit()
        online(wifi = false)
        val activity = launch()
        idle(5)
        activity.binding!!.startBtn.performClick()
        // Offline, Start starts nothing and the splash stays open.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun proDialogFlagLetsSubscribersThroughToHome() {
        prefs().edit().putBoolean("isProDialogOn", true).commit()
        online(wifi = true)
        // A subscription set before launch takes precedence over the flag, and Start leads to
        // Home.
        SubscriptionChecker.setSubscriptionStatus(true)
        val activity = launch()
        idle(5)
        activity.binding!!.startBtn.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
