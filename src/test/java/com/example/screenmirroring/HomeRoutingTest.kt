/*
 * Drives HomeActivity under Robolectric by tapping views on its binding and reading the Intents
 * the shadow activity records as started. Each test can then check where a tap leads and what must
 * be true first. openHome clears the static purchase flags and the interstitial, then builds a
 * fresh, resumed Home for every test. Tests that tap more than once advance the main looper with
 * later between taps, because of the one-second repeat guard. Other tests follow a permission
 * request, an activity result, the exit dialog from the back dispatcher, and the review log.
 */
package com.example.screenmirroring

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ads3.AdsManager
import app.ads3.PurchaseManager
import app.dialog2.ExitDialogFragment2
import com.example.screenmirroring.chromecast.browser.CustomBrowserActivity
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity
import com.example.screenmirroring.iptv.activities.IPTvMainActivity
import com.example.screenmirroring.tvcasting.browser.CustomBrowser
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity
import com.example.screenmirroring.ui.activities.FaqActivity
import com.example.screenmirroring.ui.activities.FeedBackActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.PremiumActivity
import com.example.screenmirroring.ui.activities.SettingActivity
import com.example.screenmirroring.ui.activities.appsgames.AppGamesListActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import com.example.screenmirroring.ui.activities.videos.VideosActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Home's routing: each button starts its screen's Intent, with the checks the code makes first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeRoutingTest {

    /**
     * The controller is kept so that a test can pause and resume Home; home is the activity it
     * built.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity

    /**
     * This is read on each access, because every test gets its own Application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun openHome() {
        // These flags are static and outlive a test in the sandbox, so they are reset before Home
        // is built. Unpaid, Documents leads to a premium screen.
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        AdsManager.interstitialAd = null
        // setup() runs create, start and resume, so Home is in front and ready to take clicks.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
    }

    @After
    fun unpaid() {
        // documentsArePremium turns the subscription on, and this keeps it from reaching the next
        // test.
        PurchaseManager.hasSubscription = false
    }

    // Each button ignores a second tap within a second of the first.
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * performClick runs the listener at once. nextStartedActivity removes the Intent it returns
     * from the queue, and gives null when nothing was started, so each tap sees only what that tap
     * started.
     */
    private fun tap(view: View): Intent? {
        view.performClick()
        return shadowOf(home).nextStartedActivity
    }

    /**
     * The !! makes a tap that started nothing, or an Intent with no component, fail with an
     * exception instead of an assertion message.
     */
    private fun assertOpens(view: View, screen: Class<out Activity>) =
        assertEquals(screen.name, tap(view)!!.component!!.className)

    @Test
    fun eachButtonStartsItsScreen() {
        // Nine different views are tapped one after another, with no wait between them.
        val b = home.binding
        assertOpens(b.layoutCastHelpFeedback, FaqActivity::class.java)
        assertOpens(b.btnFeedback, FeedBackActivity::class.java)
        assertOpens(b.btnIptv, IPTvMainActivity::class.java)
        assertOpens(b.layoutLottie, AppGamesListActivity::class.java)
        assertOpens(b.btnBrowser, CustomBrowserActivity::class.java)
        assertOpens(b.btnSettings, SettingActivity::class.java)
        assertOpens(b.premiumBtn, PremiumActivity::class.java)
        assertOpens(b.layoutAllDevice, AllCastingMediaActivity::class.java)
        assertOpens(b.btnCastBrowser, CustomBrowser::class.java)
    }

    @Test
    fun aScreenOpensOnlyWhileHomeIsReady() {
        // A permission grant clears firstLaunch while a media list opens; taps then open nothing
        // until Home is back in front.
        home.firstLaunch = false
        // With firstLaunch false, this tap starts nothing.
        assertNull(tap(home.binding.layoutCastHelpFeedback))
        later()
        // The two-second wait has passed and the tap still starts nothing, so the repeat guard is
        // not what blocks it.
        assertNull(tap(home.binding.btnSettings))
        // Pausing and resuming makes Home ready again. idle runs what resume posted, and later
        // moves past the last tap's one-second window.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        later()
        assertOpens(home.binding.layoutCastHelpFeedback, FaqActivity::class.java)
    }

    @Test
    fun documentsArePremium() {
        // Unpaid, Documents opens the premium screen instead of a picker.
        assertOpens(home.binding.btnDocuments, PremiumScreen2Activity::class.java)
        PurchaseManager.hasSubscription = true
        // The wait puts the second tap outside the first tap's one-second window.
        later()
        home.binding.btnDocuments.performClick()
        // The document picker is started for a result, so it is read from the for-result queue,
        // not from nextStartedActivity.
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertEquals("application/pdf", picker.type)
    }

    @Test
    fun mediaListsAskForAccessFirst() {
        // Without media access no screen opens: either nothing is started or the Intent names no
        // component. The permission request is recorded instead.
        assertNull(tap(home.binding.btnPhotos)?.component)
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in shadowOf(home).lastRequestedPermission.requestedPermissions)
        // All three media permissions are granted, so Photos, Videos and Audio each pass their
        // check.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        later()
        assertOpens(home.binding.btnPhotos, ImagesActivity::class.java)
        assertOpens(home.binding.btnVideos, VideosActivity::class.java)
        assertOpens(home.binding.layoutAudio, AudioActivity::class.java)
    }

    @Test
    fun mirroringAsksForNotificationsThenScreenCapture() {
        // Granting notifications first lets the tap go straight to the screen-capture request.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        home.binding.layoutChromecast.performClick()
        val capture = shadowOf(home).nextStartedActivityForResult
        // Home routes the capture result by this request code.
        assertEquals(HomeActivity.REQUEST_SCREEN_CAPTURE, capture.requestCode)
        // A RESULT_OK with an empty Intent is handed back to Home's result handling, which then
        // starts mirroring.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        val mirroring = shadowOf(home).nextStartedActivity
        assertEquals(MirroringScreenActivity::class.java.name, mirroring.component!!.className)
        assertTrue(mirroring.getBooleanExtra("cameFromBrowserMirrorActivity", false))
    }

    /**
     * Back goes through the dispatcher, and idle lets the dialog's fragment transaction commit.
     * The fragment is found by its class-name tag, and the cast throws if no dialog was added.
     */
    private fun back(): ExitDialogFragment2 {
        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentByTag(ExitDialogFragment2::class.java.name) as ExitDialogFragment2
    }

    @Test
    fun backAsksBeforeLeaving() {
        val exit = back()
        assertTrue(exit.isShowing)
        assertEquals("Tap Yes to go on or No to cancel.", exit.requireView().findViewById<TextView>(R.id.textView_20).text.toString())
        assertEquals(View.VISIBLE, exit.binding.adCardView.visibility)
        // No removes the dialog and leaves Home running.
        exit.binding.noButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(exit.isAdded)
        assertFalse(home.isFinishing)

        // A second back shows a new dialog, and Yes finishes Home.
        back().binding.yesButton.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeAsksForTheInAppReviewOnce() {
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the posted review work run, and exactly one ReviewManager log line for Home
        // must appear.
        assertEquals(1, ShadowLog.getLogsForTag("ReviewManager").count { it.msg.startsWith("review flow for HomeActivity") })
    }
}
