package app.ads3

import android.app.Activity
import android.content.Context
import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import app.audio2.AudioListFragment
import app.media.loader.FakeMediaStore
import app.media.loader.waitFor
import com.example.screenmirroring.ui.activities.LauncherActivity
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import app.ads.AppOpenLifecycleObserver
import app.databinding.VideosBinding
import app.di2.RemoteConfigFetcher
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ScreenStreamApp
import com.example.screenmirroring.iptv.activities.IPTvMainActivity
import com.example.screenmirroring.ui.activities.FaqActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.HowToUseActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.SettingActivity
import com.example.screenmirroring.ui.activities.appsgames.AppGamesListActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.videos.VideosActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Qd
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
import repository.AudioRepository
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

    /** Publishes [values] from the Remote Config backend and runs the app's fetch until [arrived]. */
    private fun remote(values: String, arrived: () -> Boolean) {
        System.setProperty("firebase.remoteconfig.values", values)
        try {
            RemoteConfigFetcher().fetch()
            val deadline = System.currentTimeMillis() + 10_000
            while (!arrived() && System.currentTimeMillis() < deadline) idle(10)
        } finally {
            System.clearProperty("firebase.remoteconfig.values")
        }
    }

    /** The splash with [values] from Remote Config (it loads the first interstitial itself), then Start: Home. */
    private fun homeAfterSplash(values: String, arrived: () -> Boolean): HomeActivity {
        remote(values, arrived)
        val splash = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle(6000)
        splash.binding!!.startBtn.performClick()
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Home's IPTV tile tapped [times] times, as a user does: whether each tap came with an interstitial. */
    private fun iptvTaps(home: HomeActivity, times: Int) = List(times) {
        val shown = ActivityLauncher.launchCount
        home.binding.btnIptv.performClick()
        idle(2000)
        assertEquals(IPTvMainActivity::class.java.name, started(home))
        ActivityLauncher.launchCount > shown
    }

    @Test
    fun homeTilesPaceInterstitialsByTheRemoteCaps() {
        val home = homeAfterSplash("is_interstitial_ad_on=true,number_of_clicks_for_interstitial=2,number_of_total_interstitial_ads=3") {
            AppPreferences.numberOfTotalInterstitialAds == 3
        }
        // Caps 2/3: every 2nd navigation shows one (the app loads the next after each), three times, then none.
        assertEquals(listOf(true, false, true, false, true, false, false, false), iptvTaps(home, 8))
    }

    @Test
    fun subscribersAndTheSwitchOffGetNoInterstitial() {
        SubscriptionChecker.setSubscriptionStatus(true)
        val paid = homeAfterSplash("is_interstitial_ad_on=true,number_of_clicks_for_interstitial=1") { AppPreferences.isInterstitialOn }
        assertEquals(listOf(false, false), iptvTaps(paid, 2))
        assertNull(AdsManager.interstitialAd)

        SubscriptionChecker.setSubscriptionStatus(false)
        val off = homeAfterSplash("is_interstitial_ad_on=false,number_of_clicks_for_interstitial=1") { !AppPreferences.isInterstitialOn }
        assertEquals(listOf(false, false), iptvTaps(off, 2))
        assertNull(AdsManager.interstitialAd)
    }

    @Test
    fun anAudioAlbumOpensBehindTheHeldInterstitialAndTheNextIsLoaded() {
        AudioRepository.songs = emptyList()
        FakeMediaStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_id", 1); put("title", "Alpha"); put("_data", "/sdcard/Music/Alpha.mp3"); put("duration", 1000L)
            put("album", "Album X"); put("album_id", 100L); put("artist", "Ann"); put("artist_id", 7L); put("date_added", 1)
        })
        homeAfterSplash("is_interstitial_ad_on=true,number_of_clicks_for_interstitial=1") { AppPreferences.isInterstitialOn }
        val held = AdsManager.interstitialAd
        assertNotNull(held)
        val music = Robolectric.buildActivity(AudioActivity::class.java).setup().get()
        music.binding.pager.currentItem = 1
        idle(100)
        val albums = music.supportFragmentManager.fragments.filterIsInstance<AudioListFragment>().single()
        val list = waitFor { albums.binding.recyclerView.takeIf { (it.adapter?.itemCount ?: 0) == 1 } }
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(2000)
        assertEquals(1, ActivityLauncher.launchCount)
        assertEquals(AlbumAudiosActivity::class.java.name, started(music))
        assertNotNull(AdsManager.interstitialAd)
        assertNotSame(held, AdsManager.interstitialAd)
    }

    @Test
    fun remoteConfigAdsFillPhotosVideosAndTheAppsGamesBanner() {
        online()
        remote("is_native_ad_on=true,is_banner_ad_on=true") { AppPreferences.isNativeOn && AppPreferences.isBannerOn }
        // Photos and Videos open with the stand-in's ad bound to their large native ad view.
        fun assertBound(adView: View) {
            assertNotNull(NativeAdLoader.nativeAd)
            assertSame(NativeAdLoader.nativeAd, (adView as NativeAdView).nativeAd)
        }
        val photos = Robolectric.buildActivity(ImagesActivity::class.java).setup().get()
        idle(100)
        assertBound(photos.binding!!.nativeAdBinding!!.adViewLargeUnified)
        val videos = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        idle(100)
        assertBound((videos.binding as VideosBinding).nativeAd.adViewLargeUnified)

        // Apps & games: the loaded banner is on screen.
        val apps = Robolectric.buildActivity(AppGamesListActivity::class.java).setup().get()
        idle(100)
        val container = apps.binding.contentBinding.adContainerView
        assertTrue(container.getChildAt(0) is AdView)
        assertTrue(container.isShown)
    }

    @Test
    fun appOpenAdShowsBehindItsLoadingDialogAndNeverForSubscribers() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val manager = AppOpenAdManager(app as ScreenStreamApp)
        manager.currentActivity = settings
        manager.loadAdIfNeeded()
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
