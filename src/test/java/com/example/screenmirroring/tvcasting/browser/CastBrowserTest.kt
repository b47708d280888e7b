package com.example.screenmirroring.tvcasting.browser

import android.app.Activity
import android.content.Intent
import android.webkit.JsResult
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastViewModel
import app.ui2.VideoLinkBridge
import com.connectsdk.discovery.DiscoveryManager
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.activities.IptvTestSupport
import com.example.screenmirroring.iptv.activities.IptvTestSupport.await
import com.example.screenmirroring.iptv.activities.IptvTestSupport.tapRow
import com.example.screenmirroring.iptv.activities.IptvTestSupport.texts
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Cast from the web-video browser (Home's cast-browser tile): a shortcut opens the casting browser;
 * when a page finishes its script hands the page's video links to the "Android" bridge (Robolectric's
 * WebView runs no script, so the bridge is called on a thread of its own as the page would call it);
 * the cast icon lights up; with no TV the cast button opens the TV picker (request 1352) and the
 * picked stand-in TV fetches the video; with the TV connected the button casts at once. Back,
 * forward and reload act on the web view.
 */
@RunWith(RobolectricTestRunner::class)
class CastBrowserTest {
    private val tvPort = ServerSocket(0)

    @After
    fun tearDown() {
        tvPort.close()
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY)
    }

    @Test
    fun theVideoFoundOnThePageIsCastToThePickedTv() {
        val server = IptvTestSupport.serve({ path ->
            when (path) {
                "/page/clip.html" -> "<html><body><video src=\"/media/clip.mp4\"></video></body></html>"
                "/media/clip.mp4" -> "not really an mp4, but bytes a TV can fetch"
                else -> null
            }
        })
        val base = "http://127.0.0.1:${server.address.port}"
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Test TV@${InetAddress.getLoopbackAddress().hostAddress}:${tvPort.localPort}/DLNA")
        IptvTestSupport.onWifi()
        try {
            val shortcuts = Robolectric.buildActivity(CustomBrowser::class.java).setup().get()
            shortcuts.binding!!.thirdShortcut.performClick()
            val open = shadowOf(shortcuts).nextStartedActivity
            assertEquals(MediaCastingBrowserActivity::class.java.name, open.component!!.className)
            open.putExtra("url", "$base/page/clip.html") // the shortcut's site stands for a page on this machine

            val casting = Robolectric.buildActivity(MediaCastingBrowserActivity::class.java, open).setup().get()
            val web = shadowOf(casting.binding.webView)
            casting.binding.webView.webViewClient.onPageFinished(casting.binding.webView, "$base/page/clip.html")
            assertTrue(web.lastEvaluatedJavascript.contains("Android.processVideoLinks"))
            val unlit = casting.binding.castIcon.drawable
            val bridge = web.getJavascriptInterface("Android") as VideoLinkBridge
            Thread { bridge.processVideoLinks("$base/media/clip.mp4") }.apply { start() }.join()
            assertSame(unlit, casting.binding.castIcon.drawable) // the icon changes on the main thread only
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("$base/media/clip.mp4", casting.videoUrl)
            assertNotSame(unlit, casting.binding.castIcon.drawable)

            // No TV yet: the cast button opens the TV picker for request 1352.
            casting.binding.castButton.performClick()
            val pick = shadowOf(casting).nextStartedActivityForResult
            assertEquals(DiscoveryActivity::class.java.name, pick.intent.component!!.className)
            assertEquals(1352, pick.requestCode)
            val discovery = Robolectric.buildActivity(DiscoveryActivity::class.java, pick.intent).setup().get()
            val devices = discovery.findViewById<RecyclerView>(R.id.recyclerView)
            await("the stand-in TV in the list") { texts(devices).contains("Test TV") }
            tapRow(devices, "Test TV")
            await("the picker closing") { discovery.isFinishing }
            shadowOf(casting).receiveResult(pick.intent, Activity.RESULT_OK, null)

            val tv = KoinJavaComponent.get<CastViewModel>(CastViewModel::class.java).connectingDevice!!.services!!.first()
            await("the TV fetching the video") { tv.lastFetch?.complete == true }
            assertEquals("$base/media/clip.mp4", tv.lastFetch!!.url)
            assertEquals(CastingMediaPlayerActivity::class.java.name, shadowOf(casting).nextStartedActivity.component!!.className)

            // The TV connected: the cast button casts at once.
            casting.binding.castButton.performClick()
            assertEquals(CastingMediaPlayerActivity::class.java.name, shadowOf(casting).nextStartedActivity.component!!.className)

            // Back, forward, reload.
            casting.binding.webView.loadUrl("$base/page/other.html")
            web.pushEntryToHistory("$base/page/clip.html")
            web.pushEntryToHistory("$base/page/other.html")
            casting.binding.backButton.performClick()
            assertEquals(1, web.goBackInvocations)
            casting.binding.forwardButton.performClick()
            assertEquals(1, web.goForwardInvocations)
            casting.binding.refreshButton.performClick()
            assertEquals("$base/page/clip.html", web.lastLoadedUrl)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aPagesAlertIsBlockedWithAToastAndAnswered() {
        val open = Intent(RuntimeEnvironment.getApplication(), MediaCastingBrowserActivity::class.java).putExtra("url", "https://example.com/")
        val casting = Robolectric.buildActivity(MediaCastingBrowserActivity::class.java, open).setup().get()
        val receiverType = Class.forName("android.webkit.JsResult\$ResultReceiver")
        val result = ReflectionHelpers.callConstructor(JsResult::class.java, ClassParameter(receiverType, null))
        assertTrue(shadowOf(casting.binding.webView).webChromeClient!!.onJsAlert(casting.binding.webView, "https://example.com/", "hello", result))
        assertEquals("Alert blocked: hello", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(result).wasCancelled())
    }
}
