/*
 * Runs CastViewModel end to end against TVs that are listed in the
 * DiscoveryManager.DEVICES_PROPERTY system property, each one bound to a local ServerSocket port.
 * A test sets the property, writes a seeded random file under external storage, calls initCasting,
 * waits for the named device to appear in eventQueue, and then calls castMedia with a URL on port
 * 8080 of the device's own address. The device's first service records its last fetch, so the
 * fetched URL, length and SHA-256 can be compared with the file that was written. Each test stops
 * the view model's media server through reflection so that port 8080 is free for the next test.
 */
package app.cast

import com.example.screenmirroring.iptv.activities.IptvTestSupport.await
import android.os.Environment
import android.os.Looper
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.example.screenmirroring.tvcasting.server.MyServerClass
import network.NetworkUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.security.MessageDigest
import kotlin.random.Random

/**
 * J15/J16 under the screens: CastViewModel finds the stand-in TV, castMedia connects and beams the file,
 * the TV fetches it from the app's media server (the same bytes), and pause/play/stop reach the TV.
 */
@RunWith(RobolectricTestRunner::class)
class CastViewModelTvTest {
    /**
     * Port 0 lets the system pick a free port for the first TV; tearDown closes it and clears the
     * devices property so that a later test does not discover these TVs.
     */
    private val tvPort = ServerSocket(0)

    @After
    fun tearDown() {
        tvPort.close()
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY)
    }


    /**
     * Writes the digest as hex with two lowercase digits per byte, so it compares as a string with
     * the hash recorded on the fetching side.
     */
    private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

    /**
     * Turns the asynchronous getPlayState into a plain return value: the listener writes the local
     * variable and await polls until it is set. An error leaves the variable null, so await keeps
     * waiting on that path.
     */
    private fun playState(control: MediaControl): MediaControl.PlayStateStatus? {
        var state: MediaControl.PlayStateStatus? = null
        control.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(s: MediaControl.PlayStateStatus?) { state = s }
            override fun onError(error: ServiceCommandError?) {}
        })
        await("the play state", 0) { state != null }
        return state
    }

    @Test
    fun castMediaSendsTheFileToTheTvAndControlsReachIt() {
        val app = RuntimeEnvironment.getApplication()
        // Each entry has the form name@host:port/DLNA; here it uses the loopback address and the
        // reserved port.
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Test TV@${java.net.InetAddress.getLoopbackAddress().hostAddress}:${tvPort.localPort}/DLNA")
        // The fixed seed gives the same 150,000 bytes on every run.
        val bytes = Random(5).nextBytes(150_000)
        val storage = Environment.getExternalStorageDirectory()
        val file = File(File(storage, "Movies").apply { mkdirs() }, "clip.mp4").apply { writeBytes(bytes) }

        val vm = CastViewModel(app)
        vm.initCasting()
        await("the stand-in TV", 0) { vm.eventQueue.any { it.name == "Test TV" } }
        val tv = (vm.eventQueue.first { it.name == "Test TV" } as ConnectSdkDevices).device!!

        // The part of the file path after the storage root, such as /Movies/clip.mp4, is appended
        // to the address and port 8080.
        val url = "http://" + NetworkUtils.getIpAddress(app) + ":8080/" + file.path.replace(storage.path, "")
        vm.castMedia(file.path, url, "video", tv, casting.CastCallbacks.DEFAULT)

        val service = tv.services!!.first()
        // Waits for complete rather than for any fetch, so the length and hash below describe the
        // whole transfer.
        await("the TV fetching the file", 0) { service.lastFetch?.complete == true }
        assertEquals(url, service.lastFetch!!.url)
        assertEquals(bytes.size.toLong(), service.lastFetch!!.length)
        assertEquals(sha256(bytes), service.lastFetch!!.sha256)
        assertEquals(ConnectionStatus.CONNECTED, vm.status.w0())

        // The media control appears asynchronously after the connection is made, so the test waits
        // for it before use.
        await("the media control", 0) { vm.getMediaControl() != null }
        val control = vm.getMediaControl()!!
        // Each command is followed by a new play-state query, so each assertion reads the TV's
        // state after that command.
        assertEquals(MediaControl.PlayStateStatus.Playing, playState(control))
        vm.pause()
        assertEquals(MediaControl.PlayStateStatus.Paused, playState(control))
        vm.play()
        assertEquals(MediaControl.PlayStateStatus.Playing, playState(control))
        vm.stopCasting()
        assertEquals(MediaControl.PlayStateStatus.Idle, playState(control))
        // Besides reaching the TV, stopCasting also drops the view model's media control.
        assertTrue(vm.getMediaControl() == null)
        // the app's media server (port 8080) is let go so a later test can serve its own file
        (CastViewModel::class.java.getDeclaredField("server").apply { isAccessible = true }.get(vm) as MyServerClass).stopServer()

    }

    @Test
    fun castingToASecondTvConnectsItAndSendsTheFileThere() {
        val app = RuntimeEnvironment.getApplication()
        // The second TV gets its own free port; this test closes it at the end because tearDown
        // closes only tvPort.
        val secondPort = ServerSocket(0)
        val host = java.net.InetAddress.getLoopbackAddress().hostAddress
        // Two comma-separated entries in the same name@host:port/DLNA form, both on loopback.
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Bedroom TV@$host:${tvPort.localPort}/DLNA,Hall Projector@$host:${secondPort.localPort}/DLNA")
        val storage = Environment.getExternalStorageDirectory()
        val file = File(File(storage, "Movies").apply { mkdirs() }, "second.mp4").apply { writeBytes(Random(6).nextBytes(50_000)) }
        val url = "http://" + NetworkUtils.getIpAddress(app) + ":8080/" + file.path.replace(storage.path, "")

        val vm = CastViewModel(app)
        vm.initCasting()
        await("both stand-in sets", 0) { vm.eventQueue.any { it.name == "Bedroom TV" } && vm.eventQueue.any { it.name == "Hall Projector" } }
        val first = (vm.eventQueue.first { it.name == "Bedroom TV" } as ConnectSdkDevices).device!!
        val second = (vm.eventQueue.first { it.name == "Hall Projector" } as ConnectSdkDevices).device!!
        vm.castMedia(file.path, url, "video", first, casting.CastCallbacks.DEFAULT)
        // The first cast must finish before the switch, so that the second TV's fetch is a
        // separate, later request.
        await("the first TV fetching the file", 0) { first.services!!.first().lastFetch?.complete == true }

        // the user picks another TV: it is connected and plays the file
        vm.castMedia(file.path, url, "video", second, casting.CastCallbacks.DEFAULT)
        await("the second TV fetching the file", 0) { second.services!!.first().lastFetch?.complete == true }
        // Checks that switching TVs connects the second one, not only that it received the URL.
        assertTrue(second.isConnected)
        assertEquals(url, second.services!!.first().lastFetch!!.url)
        (CastViewModel::class.java.getDeclaredField("server").apply { isAccessible = true }.get(vm) as MyServerClass).stopServer()
        secondPort.close()
    }
}
