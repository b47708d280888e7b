/*
 * Checks that values fetched by RemoteConfigFetcher are written to the shared preferences the
 * launch screens read, and that a screen logs its analytics event while collection is on. Remote
 * values are supplied through the firebase.remoteconfig.values system property for the length of
 * one fetch. adsOff runs after each test and turns banners, interstitials and analytics collection
 * off again.
 */
package app.di2

import android.content.Context
import android.os.Looper
import app.ads3.AppPreferences
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import com.google.android.gms.internal.measurement.n0_2
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** J53: Remote Config values reach the preferences the launch screens read; analytics events. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigAnalyticsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Opens the same preferences file on every call, so each read sees the latest stored values.
     */
    private fun prefs() = app.getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE)

    @After
    fun adsOff() {
        AppPreferences.isBannerOn = false
        AppPreferences.isInterstitialOn = false
        FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(false)
    }

    @Test
    fun aRemoteFlagReachesThePreferencesTheLauncherReads() {
        // The start's fetch stored the app's defaults.
        assertFalse(prefs().getBoolean("isProDialogOn", true))
        // In the starting state, 3 is stored as the default click count.
        assertEquals(3, prefs().getInt("numberOfInterstitialClicksConst", 0))
        // The key and value pairs set here replace the defaults for the next fetch; the click
        // count is given as 5.9, so the test also shows how it is stored as an Int.
        System.setProperty("firebase.remoteconfig.values", "is_pro_dialog_shown=true,number_of_clicks_for_interstitial=5.9")
        try {
            RemoteConfigFetcher().fetch()
            // The fetch completes asynchronously, so the loop advances the main looper in 10 ms
            // steps for up to 10 seconds until the flag is stored.
            val deadline = System.currentTimeMillis() + 10_000
            while (!prefs().getBoolean("isProDialogOn", false) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
        } finally {
            // Cleared in finally so that a failure cannot leave these values in place for later
            // tests.
            System.clearProperty("firebase.remoteconfig.values")
        }
        assertTrue(prefs().getBoolean("isProDialogOn", false))
        // The fetched 5.9 is stored as 5, its whole part.
        assertEquals(5, prefs().getInt("numberOfInterstitialClicksConst", 0))
        // The in-memory AppPreferences flag matches the stored value.
        assertTrue(AppPreferences.isProDialogOn)
    }

    @Test
    fun screensLogTheirEventsWhileCollectionIsOn() {
        // ScreenStreamApp turns collection off for the RevenueCat test environment ("$" user ids).
        assertFalse(n0_2.getInstance(app).isCollectionEnabled)
        // Collection is off after startup, as asserted above, so it is turned on here for the
        // screen's event to be logged.
        FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true)
        Robolectric.buildActivity(PremiumScreen2Activity::class.java).setup()
        // The event is found in the log under the tag FA by its name in the message text.
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg.contains("name=premium_2_show") })
    }
}
