/*
 * Robolectric tests for the Miracast detail screen and the mirror menu, checking each tap by the
 * Intent the screen's shadow records. A paid state comes from two shared flags,
 * PurchaseManager.hasSubscription for the Miracast start button and SubscriptionChecker for the
 * menu. Both flags and CastUtils' shared popup are reset after each test so the next one starts
 * unpaid with no popup on screen.
 */
package com.example.screenmirroring.ui.activities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ads3.PurchaseManager
import app.ads3.SubscriptionChecker
import app.nordelio.CastUtils
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J12 Miracast screen (system wireless display) and J13 the Selvirel mirror menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MirrorMenuTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() {
        PurchaseManager.hasSubscription = false
        SubscriptionChecker.setSubscriptionStatus(false)
        // The popup is held in a shared field, so it is dismissed here or it would stay open into
        // the next test.
        CastUtils.popupWindow?.dismiss()
        // Reset because the Miracast test expects this to turn true.
        CastUtils.popupShown = false
    }

    private fun onWifi() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun miracastStartOpensWirelessDisplayForPayersAndTheProDialogForOthers() {
        // Wi-Fi is reported before the screen is built.
        onWifi()
        val screen = Robolectric.buildActivity(SelviRelDetailActivity::class.java).setup().get()
        screen.binding.startBtn.performClick()
        // Runs the work the click posted, so the popup has been shown before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CastUtils.popupShown)
        // Unpaid users get the popup, and no screen is started.
        assertNull(shadowOf(screen).nextStartedActivity)

        CastUtils.popupWindow?.dismiss()
        // The Miracast button checks this flag, not SubscriptionChecker.
        PurchaseManager.hasSubscription = true
        screen.binding.startBtn.performClick()
        // The system wireless-display settings screen is opened by its action string, with no
        // component.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun mirrorMenuOpensMiracastAndThePickerForDirectMirroring() {
        // The menu is opened as a subscribed user.
        SubscriptionChecker.setSubscriptionStatus(true)
        val menu = Robolectric.buildActivity(MirrorMainActivity::class.java).setup().get()
        menu.binding.contentLayout.performClick()
        assertEquals(SelviRelDetailActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

        menu.binding.enableLocationContainer.performClick()
        // Read as a for-result start so that the request code can be checked as well.
        val picker = shadowOf(menu).nextStartedActivityForResult
        assertEquals(DirectMirroringDiscoveryActivity::class.java.name, picker.intent.component!!.className)
        // The picker's result comes back under the menu's overlayRequestCode.
        assertEquals(menu.overlayRequestCode, picker.requestCode)
    }

    @Test
    fun theNoWifiDialogKeepsTheMenusBackgroundAndDrawsNoFrame() {
        // The controller is kept so the screen can be torn down at the end.
        val controller = Robolectric.buildActivity(MirrorMainActivity::class.java).setup()
        val menu = controller.get()
        // Captured before the dialog shows, to prove that showing it does not replace the screen's
        // background.
        val background = menu.window.decorView.background
        // Reading value creates the lazy dialog if it does not exist yet.
        val dialog = menu.lazyNoWifiDialog.value
        dialog.showSafely()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertSame(background, menu.window.decorView.background)
        val frame = dialog.window!!.decorView.background
        // The drawable is put in the failure message so a wrong frame can be seen in the test
        // output.
        assertTrue("$frame", frame is ColorDrawable && frame.color == Color.TRANSPARENT)
        dialog.dismiss()
        controller.pause().stop().destroy() // its observers of the app-wide LiveData go with it
    }
}
