package com.example.screenmirroring.chromecast.ui.activity

import android.os.Looper
import app.nordelio.LiveDataHub
import com.example.screenmirroring.chromecast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J9: the mirroring hub Home opens (its tabs, the Wi-Fi-lost dialog, the cast button with no TV). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MirroringHubTest {

    @Test
    fun hubShowsItsTabsWarnsWithoutWifiAndTheCastButtonWithoutATvCloses() {
        val controller = Robolectric.buildActivity(MirroringScreenActivity::class.java).setup()
        val hub = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(hub.getString(R.string.chromecast), hub.binding.toolbar.titleText.text.toString())
        val tabs = hub.binding.tabLayout
        assertEquals(
            listOf(hub.getString(R.string.browser), hub.getString(R.string.brands), hub.getString(R.string.mira_cast)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )

        // Wi-Fi lost: the no-Wi-Fi dialog opens; Wi-Fi back closes it.
        LiveDataHub.castEvents.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hub.adapterHolder.value.isShowing)
        LiveDataHub.castEvents.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!hub.adapterHolder.value.isShowing)

        hub.binding.toolbar.screenMirrorButton.performClick()
        assertEquals("No Device Connected", ShadowToast.getTextOfLatestToast())
        assertTrue(hub.isFinishing)
        controller.pause().stop().destroy() // its observers of the app-wide LiveData go with it
    }
}
