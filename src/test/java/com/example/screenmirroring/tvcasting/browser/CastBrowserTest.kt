package com.example.screenmirroring.tvcasting.browser

import android.content.Intent
import android.os.Looper
import android.webkit.JsResult
import app.cast.CastDeviceActivity
import app.ui2.VideoLinkBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Cast from the browser (Home's cast-browser tile): a search of three or more letters opens the
 * casting browser on a web search; the page's script hands a video link to the "Android" bridge;
 * the cast button opens the TV picker with the page.
 */
@RunWith(RobolectricTestRunner::class)
class CastBrowserTest {

    @Test
    fun aSearchOpensTheCastingBrowserWhichKeepsThePagesVideoLink() {
        val browser = Robolectric.buildActivity(CustomBrowser::class.java).setup().get()
        browser.binding!!.searchField.setText("tv")
        browser.binding!!.searchButton.performClick()
        assertEquals(null, shadowOf(browser).nextStartedActivity)
        browser.binding!!.searchField.setText(" big buck bunny ")
        browser.binding!!.searchButton.performClick()
        val open = shadowOf(browser).nextStartedActivity
        assertEquals(MediaCastingBrowserActivity::class.java.name, open.component!!.className)
        val url = "https://www.google.com/search?q=big+buck+bunny"
        assertEquals(url, open.getStringExtra("url"))

        val casting = Robolectric.buildActivity(MediaCastingBrowserActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(casting.binding.webView)
        assertEquals(url, web.lastLoadedUrl)
        val bridge = web.getJavascriptInterface("Android") as VideoLinkBridge
        bridge.processVideoLinks("https://cdn.example/clip.mp4")
        bridge.processVideoLinks("https://cdn.example/page.html")
        assertEquals("https://cdn.example/clip.mp4", casting.videoUrl)

        casting.binding.castButton.performClick()
        val picker = shadowOf(casting).nextStartedActivity
        assertEquals(CastDeviceActivity::class.java.name, picker.component!!.className)
        assertEquals(url, picker.getStringExtra(CastDeviceActivity.EXTRA_URL))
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
