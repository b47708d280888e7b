package com.example.screenmirroring.ui.activities.whiteboard

import android.os.Looper
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J30: the whiteboard screen shows its title; its mirror button leads to mirroring (through the
 * paywall when the remote flag says so); back closes it. The tree has no drawing canvas.
 */
@RunWith(RobolectricTestRunner::class)
class WhiteBoardMainActivityTest {

    @Before
    fun unpaid() {
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        AdsManager.interstitialAd = null
    }

    @After
    fun flagOff() {
        AppPreferences.isProDialogOn = false
    }

    @Test
    fun mirrorButtonOpensMirroringOrThePaywallAndBackCloses() {
        val board = Robolectric.buildActivity(WhiteBoardMainActivity::class.java).setup().get()
        val toolbar = board.binding.toolbar
        assertEquals(board.getString(R.string.string_whiteboard), toolbar.title.text.toString())

        // The button ignores taps within a second of the last one (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        toolbar.screenMirrorButton.performClick()
        assertEquals(SelviRelDetailActivity::class.java.name, shadowOf(board).nextStartedActivity.component!!.className)

        AppPreferences.isProDialogOn = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        toolbar.screenMirrorButton.performClick()
        val paywall = shadowOf(board).nextStartedActivityForResult
        assertEquals(PremiumScreen2Activity::class.java.name, paywall.intent.component!!.className)
        assertEquals(110, paywall.requestCode)
        assertTrue(paywall.intent.getBooleanExtra("wasLaunchedFromMirror", false))

        toolbar.icon.performClick()
        assertTrue(board.isFinishing)
    }
}
