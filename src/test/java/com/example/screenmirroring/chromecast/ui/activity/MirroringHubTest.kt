/*
 * Robolectric tests that build the mirroring hub activity, push values into app-wide state
 * (LiveDataHub.castEvents, AppService.messages, onServiceMessage), idle the main looper so the
 * queued work runs, and then check the hub's views, dialogs and toasts. That state is shared
 * across tests, so each test that changes it sets it back before it ends. Each test also pauses,
 * stops and destroys its controller so the hub's observers are removed before the next test. One
 * test reaches the hub through Home's Mirroring tile, so the hub gets Home's real launch intent.
 */
package com.example.screenmirroring.chromecast.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cast.ConnectedState
import app.mirror.MirrorServer
import app.selvirel.detail.BrandSelectFragment
import app.selvirel.detail.BrowserChildFragment
import app.selvirel.detail.BrowserMirrorFragment
import app.selvirel.detail.MirrorFragment
import app.ui.adapter.RowItemHolder
import com.example.screenmirroring.chromecast.service.AppService
import app.nordelio.LiveDataHub
import com.example.screenmirroring.chromecast.R
import com.example.screenmirroring.ui.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J9: the mirroring hub Home opens (its tabs, the Wi-Fi-lost dialog, the cast button with no TV, the brand picker). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MirroringHubTest {

    @Test
    fun hubShowsItsTabsWarnsWithoutWifiAndTheCastButtonWithoutATvCloses() {
        // setup() takes the activity through create, start and resume, so the tabs and toolbar
        // exist before anything is checked.
        val controller = Robolectric.buildActivity(MirroringScreenActivity::class.java).setup()
        val hub = controller.get()
        // Fragment transactions and other posted work only run when the paused main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(hub.getString(R.string.chromecast), hub.binding.toolbar.titleText.text.toString())
        val tabs = hub.binding.tabLayout
        // Tab order matters: Browser is index 0, Brands 1, Miracast 2, read by index up to
        // tabCount.
        assertEquals(
            listOf(hub.getString(R.string.browser), hub.getString(R.string.brands), hub.getString(R.string.mira_cast)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )

        // Wi-Fi lost: the no-Wi-Fi dialog opens; Wi-Fi back closes it.
        LiveDataHub.castEvents.value = false
        // Lets the work that the false value queued run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The no-Wi-Fi dialog is reached through adapterHolder.value, so the same dialog instance
        // is checked when it opens and when it closes.
        assertTrue(hub.adapterHolder.value.isShowing)
        LiveDataHub.castEvents.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!hub.adapterHolder.value.isShowing)

        // With no TV connected, the cast button only shows a toast and finishes the hub.
        hub.binding.toolbar.screenMirrorButton.performClick()
        assertEquals("No Device Connected", ShadowToast.getTextOfLatestToast())
        assertTrue(hub.isFinishing)
        controller.pause().stop().destroy() // its observers of the app-wide LiveData go with it
    }

    @Test
    fun theBrowserTabsAddressPanelCopiesTheServersAddressWhileMirroring() {
        val controller = Robolectric.buildActivity(MirroringScreenActivity::class.java).setup()
        val hub = controller.get()
        // Collects a fragment and all of its nested children, depth first, because the address
        // panel sits inside a tab fragment's childFragmentManager and not in the activity's own
        // manager.
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        val panel = hub.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BrowserChildFragment>().first()
        // Writes the static latestUrls directly, so the panel has an address to show without a
        // running server; it is emptied again at the end.
        ReflectionHelpers.setStaticField(MirrorServer::class.java, "latestUrls", listOf("http://127.0.0.1:8080"))
        // Mirroring state makes the panel keep the screen on and show the copy control.
        AppService.messages.value = ConnectedState(isMirroring = true, isDisconnected = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.requireView().keepScreenOn)
        ((panel.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        // The click above hits the first child of the panel's second child group; the copied
        // address is read back from the first item of the primary clip.
        val clipboard = hub.getSystemService(ClipboardManager::class.java)
        assertEquals("http://127.0.0.1:8080", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Puts the shared state back to not mirroring and no URLs, so later tests start from that.
        AppService.messages.value = ConnectedState(isMirroring = false, isDisconnected = false)
        ReflectionHelpers.setStaticField(MirrorServer::class.java, "latestUrls", emptyList<String>())
        controller.pause().stop().destroy()
    }

    @Test
    fun theBrowserAndMiracastTabsButtonsShowTheStateAgainOnceTheirViewsAreRebuilt() {
        val controller = Robolectric.buildActivity(MirroringScreenActivity::class.java).setup()
        val hub = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // Connected but not mirroring: after their views are rebuilt, both buttons must show the
        // connected title.
        hub.onServiceMessage(ConnectedState(isMirroring = false, isDisconnected = false))
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = hub.supportFragmentManager.fragments
        val browser = fragments.filterIsInstance<BrowserMirrorFragment>().single()
        val miracast = fragments.filterIsInstance<MirrorFragment>().single()
        for (tab in listOf(browser, miracast)) {
            // Detach drops the fragment's view and attach builds a new one; commitNow runs each
            // step at once, so the new views must take the state that was published before they
            // existed.
            hub.supportFragmentManager.beginTransaction().detach(tab).commitNow()
            hub.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        }
        shadowOf(Looper.getMainLooper()).idle()
        for (button in listOf(browser.binding.btnConnect, miracast.binding.btnConnect)) {
            assertEquals(hub.getString(R.string.connected_btn_title), button.text.toString())
            assertEquals(View.VISIBLE, button.visibility)
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun theBrandsTabShowsItsListAndTakesTwoPicksInTurn() {
        // Home's Mirroring tile (notifications and screen capture granted) starts the hub.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tile first asks for screen capture; answering OK with an empty intent lets Home
        // start the hub, whose intent is used to build it.
        home.binding.layoutChromecast.performClick()
        val capture = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        val controller = Robolectric.buildActivity(MirroringScreenActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val hub = controller.get()
        // Index 1 is the Brands tab.
        hub.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val brands = hub.supportFragmentManager.fragments.filterIsInstance<BrandSelectFragment>().single()
        val binding = brands.binding!!
        // The brand list stays hidden until the card is tapped.
        assertEquals(View.GONE, binding.tvRvCard.visibility)

        // Two picks in a row check that the list opens again after the first pick has closed it.
        for (brand in listOf("Samsung", "Sony")) {
            binding.cardView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val list = binding.recyclerView
            assertEquals(View.VISIBLE, binding.tvRvCard.visibility)
            // at[1] is the row's top in the window: if the second row's bottom fits within the
            // window height, more than one row shows at once.
            val second = list.findViewHolderForAdapterPosition(1)!!.itemView
            val at = IntArray(2).also { second.getLocationInWindow(it) }
            assertTrue(at[1] + second.height <= hub.window.decorView.height) // several rows at once
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .single { (list.getChildViewHolder(it) as RowItemHolder).binding.rootView.text == brand }
            row.performClick() // while the arrow still turns
            // One second of looper time lets the arrow animation and the collapse finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(brand, binding.selectedText.text.toString())
            assertEquals(View.GONE, binding.tvRvCard.visibility)
            // After each pick the arrow is back at rotation 0 and shows the same collapsedArrow
            // drawable object.
            assertEquals(0f, binding.listArrowIv.rotationX)
            assertTrue(binding.listArrowIv.drawable === brands.collapsedArrow)
        }
        controller.pause().stop().destroy()
    }
}
