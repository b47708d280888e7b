/*
 * Runs each browser screen under Robolectric on its own and follows the Intents between them.
 * BrowserActivity reads the URL under EXTRA_URL and loads it into its WebView, and the tests read
 * the loaded URL back from the WebView's shadow. BrowserActivity.toUrl is called directly as a
 * pure function. firstWithText finds a tile by its visible text, so the test does not depend on
 * view ids.
 */
package com.example.screenmirroring.chromecast.browser

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.screenmirroring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The browser hub's screens: its home page opens a site in the browser, its search screen opens the
 * typed words as a web search, the browser shows the page it is given, and the ad step closes.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserScreensTest {

    /**
     * idle runs tasks that are already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun homeScreenOpensASiteInTheBrowser() {
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        assertEquals(
            home.getString(R.string.browser_home_title),
            home.findViewById<TextView>(R.id.browser_home_title).text.toString()
        )
        val root = home.window.decorView
        // The tile is found by its shown text, and the first match is taken.
        val youtube = root.firstWithText("Youtube")
        youtube.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        assertEquals("https://www.youtube.com/", started.getStringExtra(BrowserActivity.EXTRA_URL))

        // The browser is built from the exact Intent the home screen started, extra included.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, started).setup().get()
        idle()
        assertEquals("https://www.youtube.com/", browser.findViewById<EditText>(R.id.browser_address_bar).text.toString())
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals("https://www.youtube.com/", shadowOf(browser.webView).lastLoadedUrl)
    }

    @Test
    fun searchOpensTheWordsAsAWebSearch() {
        val search = Robolectric.buildActivity(BrowserSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.browser_search_field).setText("smart tv")
        search.findViewById<Button>(R.id.browser_search_button).performClick()
        val started = shadowOf(search).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        // The space in the typed words becomes a plus in the search query.
        assertEquals("https://www.google.com/search?q=smart+tv", started.getStringExtra(BrowserActivity.EXTRA_URL))
        // The search screen finishes itself after starting the browser.
        assertTrue(search.isFinishing)
    }

    @Test
    fun browserTurnsAddressesAndWordsIntoUrls() {
        // A bare host gets an https scheme, a URL with a scheme is kept after its spaces are
        // trimmed, and an empty string gives DEFAULT_URL.
        assertEquals("https://example.com", BrowserActivity.toUrl("example.com"))
        assertEquals("http://a.b/c", BrowserActivity.toUrl(" http://a.b/c "))
        assertEquals(BrowserActivity.DEFAULT_URL, BrowserActivity.toUrl(""))
        // With no EXTRA_URL in the Intent, the browser loads DEFAULT_URL.
        val browser = Robolectric.buildActivity(
            BrowserActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
        ).setup().get()
        assertNotNull(browser.findViewById(R.id.browser_cast_button))
        assertEquals(BrowserActivity.DEFAULT_URL, shadowOf(browser.webView).lastLoadedUrl)
    }

    @Test
    fun adStepClosesAtOnce() {
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        assertTrue(ad.isFinishing)
    }

    private fun android.view.View.firstWithText(text: String): android.view.View {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        // first() throws NoSuchElementException when no view shows the text.
        return found.first()
    }
}
