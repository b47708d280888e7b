/*
 * Checks the toolbar mirror button on the photos and album screens: when the pro dialog flag is on
 * and the user has not paid, a tap opens the premium screen for a result, and an OK result marked
 * as coming from the mirror button leads on to the how-to-use guide. A paying user instead goes
 * straight to the detail screen. The companion helper holds the tap, result and guide check so
 * other test classes can call it on their own screens. The flags set by the tests are static and
 * are cleared after each one.
 */
package com.example.screenmirroring.ui.activities.images

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.HowToUseActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J27: the galleries' toolbar mirror button (here the photos screen's). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MirrorButtonTest {

    /**
     * Runs after every test so the static flags set here do not reach later tests in the same
     * process.
     */
    @After
    fun reset() {
        AppPreferences.isProDialogOn = false
        PurchaseManager.hasSubscription = false
    }

    @Test
    fun paywallFromTheMirrorButtonLeadsToTheGuideAndPayersGoStraightToMiracast() {
        // This flag turns on the paywall path that the mirror button takes for unpaid users.
        AppPreferences.isProDialogOn = true
        // Offline, so the screen loads no native ad.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val controller = Robolectric.buildActivity(ImagesActivity::class.java).setup()
        val photos = controller.get()
        // binding is nullable on this activity, hence the !! once setup() has run.
        val button = photos.binding!!.cardBinding.screenMirrorButton
        paywallOkLeadsToTheGuide(photos, button)

        // Same screen and button after the paywall round trip: with a subscription the tap skips
        // the paywall.
        PurchaseManager.hasSubscription = true
        button.performClick()
        assertEquals(SelviRelDetailActivity::class.java.name, shadowOf(photos).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun albumMirrorButtonOpensThePaywallAndItsOkLeadsToTheGuide() {
        AppPreferences.isProDialogOn = true
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        // The album screen reads its album from the "albumId" extra; 10 is just an id for this
        // run, and no album data is loaded for it.
        val album = Robolectric.buildActivity(AlbumImagesActivity::class.java, Intent().putExtra("albumId", 10L)).setup().get()
        paywallOkLeadsToTheGuide(album, album.binding.toolbarBinding.screenMirrorButton)
    }

    companion object {
        /** Taps [button]: the paywall opens for request 110, and its OK (sent from a mirror button) opens the guide. */
        fun paywallOkLeadsToTheGuide(screen: Activity, button: android.view.View) {
            // Robolectric records started activities instead of launching them, so the paywall is
            // read back from the shadow's queue below.
            button.performClick()
            val paywall = shadowOf(screen).nextStartedActivityForResult
            assertEquals(PremiumScreen2Activity::class.java.name, paywall.intent.component!!.className)
            // Request code 110 is the one the screen expects back; receiveResult below is matched
            // against it.
            assertEquals(110, paywall.requestCode)
            // Delivers the result through the activity's result path as if the paywall had
            // finished with OK; the extra marks it as launched from the mirror button.
            shadowOf(screen).receiveResult(paywall.intent, Activity.RESULT_OK, Intent().putExtra("wasLaunchedFromMirror", true))
            // Advances main-looper time two seconds so any delayed work the result posts runs
            // before the guide start is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(HowToUseActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }
}
