package app.ads3

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import app.ads.AppOpenLifecycleObserver
import app.di2.RemoteConfigFetcher
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.example.screenmirroring.iptv.activities.IPTvMainActivity
import com.example.screenmirroring.ui.activities.FaqActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.HowToUseActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.SettingActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Qd
import com.google.android.gms.internal.ads.e6_2
import navigation.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** J48-J52: the app's ad rules (pacing, flags, no ads for paying users, what a screen shows). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun unpaidAdsOff() {
        SubscriptionChecker.setSubscriptionStatus(false)
        SubscriptionChecker.setLifetimeStatus(false)
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        AdsManager.interstitialAd = null
        AppOpenAdManager.loadedAd = null
        AppOpenAdManager.pendingFlag = false
        AppPreferences.isInterstitialOn = false
        AppPreferences.isBannerOn = false
        AppPreferences.isNativeOn = false
        ActivityLauncher.launchCount = 0
        ActivityLauncher.clicksUntilInterstitial = 0
        AppPreferences.numberOfInterstitialClicks = 3
        AppPreferences.numberOfTotalInterstitialAds = 20
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** Publishes [values] from the Remote Config backend and runs the app's fetch until the cap arrives. */
    private fun remoteCaps(values: String, total: Int) {
        System.setProperty("firebase.remoteconfig.values", values)
        try {
            RemoteConfigFetcher().fetch()
            val deadline = System.currentTimeMillis() + 10_000
            while (AppPreferences.numberOfTotalInterstitialAds != total && System.currentTimeMillis() < deadline) idle(10)
        } finally {
            System.clearProperty("firebase.remoteconfig.values")
        }
    }

    @Test
    fun homeTilesPaceInterstitialsByTheRemoteCaps() {
        remoteCaps("is_interstitial_ad_on=true,number_of_clicks_for_interstitial=2,number_of_total_interstitial_ads=1", 1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // One IPTV tap with a fresh interstitial held; whether an ad came with it.
        fun tap(): Boolean {
            AdsManager.interstitialAd = null
            AdsManager.loadInterstitialAd(home)
            idle(100)
            assertNotNull(AdsManager.interstitialAd)
            val shown = ActivityLauncher.launchCount
            home.binding.btnIptv.performClick()
            idle(2000)
            assertEquals(IPTvMainActivity::class.java.name, started(home))
            return ActivityLauncher.launchCount > shown
        }
        // Cap 1: the first navigation shows one, no later one does.
        assertEquals(listOf(true, false, false, false), List(4) { tap() })

        // Caps 2/20: every 2nd navigation shows one.
        remoteCaps("is_interstitial_ad_on=true,number_of_clicks_for_interstitial=2,number_of_total_interstitial_ads=20", 20)
        assertEquals(listOf(false, true, false, true), List(4) { tap() })
    }

    @Test
    fun appOpenAdShowsBehindItsLoadingDialogAndNeverForSubscribers() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val manager = AppOpenAdManager(app as ScreenStreamApp)
        manager.currentActivity = settings
        e6_2.a(app, "unit", AdRequest.Builder().build(), AppOpenAdLoadCallback(manager))
        idle(100)
        assertNotNull(AppOpenAdManager.loadedAd)

        PurchaseManager.hasSubscription = true
        AppOpenLifecycleObserver(1, manager).onStateChanged(settings, Lifecycle.Event.ON_START)
        assertFalse(AppOpenAdManager.pendingFlag)
        assertNotNull(AppOpenAdManager.loadedAd)

        PurchaseManager.hasSubscription = false
        val shown = AppOpenAdManager.loadedAd
        AppOpenLifecycleObserver(1, manager).onStateChanged(settings, Lifecycle.Event.ON_START)
        assertTrue(AppOpenAdManager.dialog!!.isShowing)
        idle(1500)
        assertNotSame(shown, AppOpenAdManager.loadedAd) // shown once, then spent (the started app loads the next)
        assertFalse(AppOpenAdManager.pendingFlag)
    }

    @Test
    fun bannerFillsHowToUseFooterOnlyForUnpaidUsersWithTheFlagOn() {
        online()
        AppPreferences.isBannerOn = true
        val screen = Robolectric.buildActivity(HowToUseActivity::class.java).setup().get()
        idle(100)
        val container = screen.binding.adSection.adContainerView
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is AdView)

        PurchaseManager.hasSubscription = true
        val paid = Robolectric.buildActivity(HowToUseActivity::class.java).setup().get()
        assertEquals(View.INVISIBLE, paid.binding.adSection.adContainerView.visibility)
        assertEquals(View.GONE, paid.binding.footerLayout.visibility)
    }

    @Test
    fun nativeAdFillsFaqCardOnlineAndHidesItForPayingUsers() {
        online()
        AppPreferences.isNativeOn = true
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        idle(100)
        assertTrue(NativeAdLoader.largeNativeAdIsLoaded)
        assertEquals(View.VISIBLE, faq.binding.card.visibility)
        // The stand-in's blank ad, held by the loader, is bound to the FAQ card's ad view.
        assertNotNull(NativeAdLoader.nativeAd)
        assertSame(NativeAdLoader.nativeAd, (faq.binding.headerBinding!!.adViewLargeUnified as NativeAdView).nativeAd)

        PurchaseManager.hasSubscription = true
        val paid = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        idle(100)
        assertEquals(View.GONE, paid.binding.card.visibility)
    }

    @Test
    fun rewardedInterstitialIsShownThenOpensTheMirroringScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Qd.a(home, "unit", AdRequest.Builder().build(), RewardedInterstitialCallback(home))
        idle(1000)
        assertEquals(SelviRelDetailActivity::class.java.name, started(home))
    }
}
