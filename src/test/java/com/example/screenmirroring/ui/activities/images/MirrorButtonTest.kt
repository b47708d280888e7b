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

    @After
    fun reset() {
        AppPreferences.isProDialogOn = false
        PurchaseManager.hasSubscription = false
    }

    @Test
    fun paywallFromTheMirrorButtonLeadsToTheGuideAndPayersGoStraightToMiracast() {
        AppPreferences.isProDialogOn = true
        // Offline, so the screen loads no native ad.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val controller = Robolectric.buildActivity(ImagesActivity::class.java).setup()
        val photos = controller.get()
        val button = photos.binding!!.cardBinding.screenMirrorButton
        button.performClick()
        val paywall = shadowOf(photos).nextStartedActivityForResult
        assertEquals(PremiumScreen2Activity::class.java.name, paywall.intent.component!!.className)
        assertEquals(110, paywall.requestCode)
        // The paywall closes with OK: the how-to guide opens.
        shadowOf(photos).receiveResult(paywall.intent, Activity.RESULT_OK, Intent().putExtra("wasLaunchedFromMirror", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HowToUseActivity::class.java.name, shadowOf(photos).nextStartedActivity.component!!.className)

        PurchaseManager.hasSubscription = true
        button.performClick()
        assertEquals(SelviRelDetailActivity::class.java.name, shadowOf(photos).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun albumMirrorButtonOpensThePaywallAndItsOkLeadsToTheGuide() {
        AppPreferences.isProDialogOn = true
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val album = Robolectric.buildActivity(AlbumImagesActivity::class.java, Intent().putExtra("albumId", 10L)).setup().get()
        album.binding.toolbarBinding.screenMirrorButton.performClick()
        val paywall = shadowOf(album).nextStartedActivityForResult
        assertEquals(PremiumScreen2Activity::class.java.name, paywall.intent.component!!.className)
        assertEquals(110, paywall.requestCode)
        shadowOf(album).receiveResult(paywall.intent, Activity.RESULT_OK, Intent().putExtra("wasLaunchedFromMirror", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HowToUseActivity::class.java.name, shadowOf(album).nextStartedActivity.component!!.className)
    }
}
