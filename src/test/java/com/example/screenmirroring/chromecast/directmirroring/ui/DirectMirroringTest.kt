package com.example.screenmirroring.chromecast.directmirroring.ui

import com.example.screenmirroring.iptv.activities.IptvTestSupport.await
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ads3.PurchaseManager
import app.cast.ConnectSdkDevices
import app.cast.ConnectedState
import app.discovery.ActivityCallback
import app.prefs.PreferenceKeys
import app.prefs.PreferencesRepository
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import app.mirror.MirrorServer
import app.dialog2.OptionsFragment
import app.selvirel.detail.MirrorFragment
import app.ui.dispatch.DeviceList
import app.tvcast.DiscoveryListener
import android.view.View
import com.connectsdk.discovery.DiscoveryManager
import com.example.screenmirroring.chromecast.service.AppService
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.ServerSocket

/**
 * J11: the TV picked in the direct-mirroring picker (a stand-in webOS TV on this machine) is the one
 * the Miracast tab mirrors to: Start reaches the mirroring service, and once mirroring runs the TV's
 * browser opens the mirroring page served here; Yes in the hub's disconnect dialog lets the TV go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DirectMirroringTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val tvPort = ServerSocket(0)
    private val secondTvPort = ServerSocket(0)
    private var server: MirrorServer? = null

    @After
    fun tearDown() {
        server?.destroy()
        tvPort.close()
        secondTvPort.close()
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY)
        PurchaseManager.hasSubscription = false
    }


    @Test
    fun pickedTvOpensTheMirroringPageWhenMirroringStarts() {
        // androidx's MediaRouter lives once per process on the platform router of the test that made
        // it, whose state Robolectric empties between tests: this test's platform router fills it again.
        app.getSystemService(Context.MEDIA_ROUTER_SERVICE)
        System.setProperty(
            DiscoveryManager.DEVICES_PROPERTY,
            "webOS TV@127.0.0.1:${tvPort.localPort}/webOS TV,Kitchen TV@127.0.0.1:${secondTvPort.localPort}/Roku"
        )
        val pickerController = Robolectric.buildActivity(DirectMirroringDiscoveryActivity::class.java).setup()
        val picker = pickerController.get()
        // Two TVs: the picker lists both, by name.
        val shown = { (picker.deviceAdapter!!.items as DeviceList).map { it.name } }
        await("both stand-in TVs in the list", 500) { shown().containsAll(listOf("webOS TV", "Kitchen TV")) }
        assertEquals(listOf("Kitchen TV", "webOS TV"), shown().filter { it == "webOS TV" || it == "Kitchen TV" })
        val tv = picker.deviceList.first { it.name == "webOS TV" } as ConnectSdkDevices
        ActivityCallback(picker, 0).invoke(tv as Any?) // the list item's tap
        await("the picker closing once connected", 500) { picker.isFinishing }

        // The mirroring page the TV is to open, served on this machine.
        val port = ServerSocket(0).use { it.localPort }
        runBlocking { KoinJavaComponent.get<PreferencesRepository>(PreferencesRepository::class.java).writeSetting(PreferenceKeys.severPort, port) }
        server = MirrorServer(app, onStateChanged = {}).also { it.startServer() }
        await("the server", 500) { MirroringScreenActivity.browserUrl.isNotEmpty() }

        PurchaseManager.hasSubscription = true
        // On Wi-Fi (off it, the tab's button only says "coming soon").
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val hubController = Robolectric.buildActivity(MirroringScreenActivity::class.java).setup()
        val hub = hubController.get()
        shadowOf(Looper.getMainLooper()).idle()
        val miracast = hub.supportFragmentManager.fragments.filterIsInstance<MirrorFragment>().single()
        hub.onServiceMessage(ConnectedState(isMirroring = false, isDisconnected = false))
        shadowOf(Looper.getMainLooper()).idle()
        miracast.binding.btnConnect.performClick()
        assertEquals(AppService::class.java.name, shadowOf(hub.application).nextStartedService.component!!.className)

        hub.onServiceMessage(ConnectedState(isMirroring = true, isDisconnected = false))
        val service = tv.device!!.services!!.first()
        await("the TV's browser opening the page", 500) { service.lastFetch?.complete == true }
        assertEquals(MirroringScreenActivity.browserUrl, service.lastFetch!!.url)
        assertEquals(200, service.lastFetch!!.status)

        // The hub's Disconnect: Yes in its dialog lets the TV go and the cast button goes back.
        assertEquals(View.VISIBLE, hub.binding.toolbar.screenMirrorButton.visibility)
        hub.binding.toolbar.screenMirrorButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        hub.supportFragmentManager.fragments.filterIsInstance<OptionsFragment>().single().binding.yesButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tv.device!!.isConnected)
        hubController.pause().resume()
        assertEquals(View.GONE, hub.binding.toolbar.screenMirrorButton.visibility)
        // Their observers of the app-wide LiveData go with them.
        hubController.pause().stop().destroy()
        pickerController.pause().stop().destroy()
    }

    @Test
    fun aTvThatGoesAwayLeavesThePickersList() {
        app.getSystemService(Context.MEDIA_ROUTER_SERVICE)
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Hall TV@127.0.0.1:${tvPort.localPort}/Roku")
        val pickerController = Robolectric.buildActivity(DirectMirroringDiscoveryActivity::class.java).setup()
        val picker = pickerController.get()
        val shown = { (picker.deviceAdapter!!.items as DeviceList).map { it.name } }
        await("the stand-in TV in the list", 500) { "Hall TV" in shown() }
        val tv = picker.deviceList.first { it.name == "Hall TV" } as ConnectSdkDevices
        // Discovery reports the TV gone.
        DiscoveryListener(picker.viewModel, 0).onDeviceRemoved(DiscoveryManager.getInstance(), tv.device)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("Hall TV" in shown())
        pickerController.pause().stop().destroy()
    }
}
