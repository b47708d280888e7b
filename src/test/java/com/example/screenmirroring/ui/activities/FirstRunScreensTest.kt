/*
 * Robolectric tests that drive the first-run screens on a fixed 360x640 dp xhdpi display and check
 * where each one leads by reading the next started Intent from the activity's shadow. Network
 * state is faked through the shadow ConnectivityManager. Delayed work on the main looper is run by
 * moving Robolectric's clock forward with idle instead of waiting. Subscription, ad and preference
 * flags live in shared objects and a shared preferences file, so they are reset before and after
 * every test. Screens started through open are recorded in opened and torn down afterwards;
 * screens built directly with buildActivity are not.
 */
package com.example.screenmirroring.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdsManager
import app.ads3.AppOpenAdManager
import app.ads3.AppPreferences
import app.ads3.SubscriptionChecker
import com.example.screenmirroring.R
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The first-run screens: the alternate splash with its consent and ads, the language picker, onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirstRunScreensTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The preferences file the screens write to; tests read the LANGUAGE, firstTimeLanguageShown
     * and firstTimeOnBoardingShown keys from it, and clearFlags empties it.
     */
    private fun prefs() = app.getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE)

    @Before
    fun unpaid() {
        // Every test starts as an unpaid user, whatever an earlier test left in these shared
        // flags.
        SubscriptionChecker.setSubscriptionStatus(false)
        SubscriptionChecker.setLifetimeStatus(false)
        // Cleared so that assertNotNull in the online splash test can only pass if the splash
        // loaded an interstitial itself.
        AdsManager.interstitialAd = null
        // Starts false so that a true value in the online test shows the splash showed its own ad.
        AppOpenAdManager.isShowingAd = false
    }

    @After
    fun clearFlags() {
        // Runs the lifecycle down in order (pause, stop, destroy) for each screen open started, so
        // its window and observers are gone before the next test.
        opened.forEach { it.pause().stop().destroy() }
        // commit writes synchronously, so the file is already empty when the next test's screens
        // read it.
        prefs().edit().clear().commit()
        // These AppPreferences flags are set by alternateSplashSendsSubscribersHome and the J4
        // test and are not covered by unpaid.
        AppPreferences.isAppSubscribed = false
        AppPreferences.isInterstitialOn = false
    }

    /**
     * The active network always gets a capabilities object; with wifi false it has no transport
     * type at all, which the offline test expects the splash to treat as no connection.
     */
    private fun online(wifi: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Moves the main looper's fake clock forward and runs every task due in that span. For
     * example, idle(2500) fires a 2 s postDelayed at once.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the screen an Intent names, with that Intent, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { opened += it }.get()

    /** The screens [open] started; closed after each test so that no window of one is laid out in the next. */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row is
     * scrolled into view and the looper idled before the lookup; the !! fails the test if the row
     * still has no holder.
     */
    private fun RecyclerView.tapRow(position: Int) {
        scrollToPosition(position)
        idle(100)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets work the click posts to the looper run before the caller checks its result.
        idle(100)
    }

    // J3: offline (or paid), no consent or ad: the splash moves on by itself after 2 s.
    @Test
    fun alternateSplashOfflineMovesOnToThePremiumScreen() {
        online(wifi = false)
        val splash = Robolectric.buildActivity(LauncherActivityWithIdentifier::class.java).setup().get()
        // 2500 ms is past the 2 s delay, so the delayed start has fired; nextStartedActivity also
        // removes that Intent from the shadow's queue.
        idle(2500)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PremiumScreen4Activity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("cameFromSplash", false))
        assertTrue(splash.isFinishing)
        assertTrue(!AppOpenAdManager.isShowingAd)
    }

    @Test
    fun alternateSplashClosedBeforeItsDelayOpensNothing() {
        online(wifi = false)
        // Only create(), so the screen never reaches resume; it is destroyed before its delay runs
        // out.
        val controller = Robolectric.buildActivity(LauncherActivityWithIdentifier::class.java).create()
        // peek reads without removing, so the check on the last line still sees anything started
        // later.
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
        controller.destroy()
        idle(2500)
        // Nothing after idling past the delay shows that destroying the screen cancels its pending
        // move-on.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun alternateSplashSendsSubscribersHome() {
        // With a subscription and Wi-Fi, the splash leads to Home instead of the premium screen.
        AppPreferences.setSubscriptionStatus(true)
        online(wifi = true)
        val splash = Robolectric.buildActivity(LauncherActivityWithIdentifier::class.java).setup().get()
        idle(2500)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    // J4: online and unpaid: consent allows ads, MobileAds starts, the app-open ad shows and its
    // dismissal moves on long before the 8 s fallback; the interstitial is loaded on the way.
    @Test
    fun alternateSplashConsentThenAdsThenNextScreen() {
        // Turned on so that the splash loads an interstitial on its way through.
        AppPreferences.isInterstitialOn = true
        online(wifi = true)
        val splash = Robolectric.buildActivity(LauncherActivityWithIdentifier::class.java).setup().get()
        idle(1000)
        assertTrue(AppOpenAdManager.isShowingAd)
        assertNotNull(AdsManager.interstitialAd)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PremiumScreen4Activity::class.java.name, next.component!!.className)
        // Idling past the 8 s fallback: the first Intent was already taken from the queue, so a
        // second start by the fallback would show up here.
        idle(9000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    // J5: Settings -> Languages; pick French, apply: saved, and Home comes back on top.
    @Test
    fun languageFromSettingsSavesTheChoiceAndReturnsHome() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Settings opens the language screen and finishes itself (checked below).
        settings.binding.settingsLanguagesLayout.performClick()
        val language: LanguageActivity = open(shadowOf(settings).nextStartedActivity)
        assertTrue(settings.isFinishing)
        // Row 4 holds French, as the next assertion shows.
        language.binding.recyclerView.tapRow(4)
        assertEquals("fr", language.selectedLanguageTag)
        // The badge on itemBinding is the apply action; it saves the tag and starts Home.
        language.binding.itemBinding.badge.performClick()
        assertEquals("fr", prefs().getString("LANGUAGE", null))
        val home = shadowOf(language).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Tests the CLEAR_TOP bit on its own, since other flags may also be set.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun languageOnFirstRunLeadsToOnboarding() {
        // cameFromSplash selects the first-run path, which leads to onboarding instead of Home.
        val intent = Intent(app, LanguageActivity::class.java).putExtra("cameFromSplash", true)
        val language: LanguageActivity = open(intent)
        // Row 1 holds Arabic, the "ar" checked below.
        language.binding.recyclerView.tapRow(1)
        language.binding.itemBinding.badge.performClick()
        assertEquals("ar", prefs().getString("LANGUAGE", null))
        assertTrue(prefs().getBoolean("firstTimeLanguageShown", false))
        val next = shadowOf(language).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        // The first-run marker is passed on to onboarding.
        assertTrue(next.getBooleanExtra("cameFromSplash", false))
    }

    // A tap on a row no longer bound to an item (as while it is removed) is ignored.
    @Test
    fun tapOnAnUnboundLanguageRowIsIgnored() {
        val language: LanguageActivity = open(Intent(app, LanguageActivity::class.java))
        val before = language.selectedLanguageTag
        // createViewHolder builds a holder that is never bound or attached, so RecyclerView
        // reports no adapter position for it; the click handler must return without changing the
        // selection.
        language.languageAdapter.createViewHolder(language.binding.recyclerView, 0).itemView.performClick()
        assertEquals(before, language.selectedLanguageTag)
    }

    // J6: the four pages with Next, then Get started opens Home.
    @Test
    fun onboardingNextThroughThePagesThenHome() {
        val onboarding: OnboardingActivity =
            open(Intent(app, OnboardingActivity::class.java).putExtra("cameFromSplash", true))
        val b = onboarding.binding
        // The back button is hidden on the first page.
        assertEquals(View.GONE, b.backButton.visibility)
        // Three Next taps move from page 0 to page 3; each idle(1000) lets the page change settle
        // before the next tap.
        repeat(3) { b.buttonHelper.performClick(); idle(1000) }
        assertEquals(3, onboarding.currentPage())
        assertEquals(onboarding.getString(R.string.onboarding_get_started), b.buttonHelper.text.toString())
        // The earlier Next taps started no screen.
        assertNull(shadowOf(onboarding).nextStartedActivity)
        b.buttonHelper.performClick()
        val home = shadowOf(onboarding).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home is told it was reached from onboarding.
        assertTrue(home.getBooleanExtra("cameFromOnBoarding", false))
        assertTrue(prefs().getBoolean("firstTimeOnBoardingShown", false))
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun onboardingSkipGoesHome() {
        val onboarding: OnboardingActivity = open(Intent(app, OnboardingActivity::class.java))
        // The cross icon skips the remaining pages; it sets the same shown flag as finishing them.
        onboarding.binding.crossIcon.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(prefs().getBoolean("firstTimeOnBoardingShown", false))
        assertTrue(onboarding.isFinishing)
    }
}
