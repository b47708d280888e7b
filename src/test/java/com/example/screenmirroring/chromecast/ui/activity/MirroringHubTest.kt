package com.example.screenmirroring.chromecast.ui.activity

import android.content.ClipboardManager
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cast.ConnectedState
import app.mirror.MirrorServer
import app.selvirel.detail.BrowserChildFragment
import com.example.screenmirroring.chromecast.service.AppService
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
import org.robolectric.util.ReflectionHelpers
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

    @Test
    fun theBrowserTabsAddressPanelCopiesTheServersAddressWhileMirroring() {
        val controller = Robolectric.buildActivity(MirroringScreenActivity::class.java).setup()
        val hub = controller.get()
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        val panel = hub.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BrowserChildFragment>().first()
        ReflectionHelpers.setStaticField(MirrorServer::class.java, "latestUrls", listOf("http://127.0.0.1:8080"))
        AppService.messages.value = ConnectedState(isMirroring = true, isDisconnected = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.requireView().keepScreenOn)
        ((panel.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        val clipboard = hub.getSystemService(ClipboardManager::class.java)
        assertEquals("http://127.0.0.1:8080", clipboard.primaryClip!!.getItemAt(0).text.toString())
        AppService.messages.value = ConnectedState(isMirroring = false, isDisconnected = false)
        ReflectionHelpers.setStaticField(MirrorServer::class.java, "latestUrls", emptyList<String>())
        controller.pause().stop().destroy()
    }
}
