/*
 * Tests for the Add playlist flow. Each test taps a card on a fresh AddPlaylistsActivity, checks
 * which screen the card starts, and builds that screen from the started intent. Helpers from
 * IptvTestSupport set the device on Wi-Fi, serve local HTTP answers from a path-to-body function,
 * poll with await, and answer the cast dialog. A saved playlist is checked as the file
 * filesDir/Playlist/<typed name>.m3u holding the exact source text.
 */
package com.example.screenmirroring.iptv.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.activities.IptvTestSupport.await
import com.example.screenmirroring.iptv.activities.IptvTestSupport.chooseInCastDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Add a playlist (IPTV home's "Add playlist"): its three cards open by-file, by-URL and play-a-URL.
 * A playlist downloaded from a server on this machine, or picked as a file, is saved under
 * filesDir/Playlist and the saved playlists open; a URL to play goes to the phone's player.
 */
@RunWith(RobolectricTestRunner::class)
class AddPlaylistsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A one-channel M3U body, used both as the served and the picked playlist and compared byte
     * for byte with the saved file.
     */
    private val m3u = "#EXTM3U\n#EXTINF:-1 tvg-id=\"a\" group-title=\"News\",Alpha News\nhttp://localhost/live/a.m3u8\n"

    /** Opens Add playlist and taps one of its cards; returns the screen it starts. */
    private fun openOption(card: Int): Intent {
        // A new Add playlist screen for each call, so nextStartedActivity holds only this card's
        // start.
        val add = Robolectric.buildActivity(AddPlaylistsActivity::class.java).setup().get()
        add.findViewById<View>(card).performClick()
        return shadowOf(add).nextStartedActivity
    }

    /** Two playlists added by URL under two typed names are saved as two files. */
    @Test
    fun playlistsByUrlAreDownloadedAndSavedUnderTheirNames() {
        // Puts the device on Wi-Fi before the download flow is used.
        IptvTestSupport.onWifi()
        // Only /lists/evening.m3u gets a body; every other path gets null from the lambda.
        val server = IptvTestSupport.serve({ if (it == "/lists/evening.m3u") m3u else null })
        try {
            // The same URL is saved twice under different names, so the file name comes from the
            // typed title and not from the URL.
            for (name in listOf("Evening", "Morning")) {
                val intent = openOption(R.id.secondCard)
                assertEquals(PlayListByUrlActivity::class.java.name, intent.component!!.className)
                val byUrl = Robolectric.buildActivity(PlayListByUrlActivity::class.java, intent).setup().get()
                byUrl.findViewById<EditText>(R.id.urlEd).text.append("http://localhost:${server.address.port}/lists/evening.m3u")
                byUrl.findViewById<EditText>(R.id.playlistTitle).text.append(name)
                byUrl.findViewById<View>(R.id.plistBtnSave).performClick()
                var next: Intent? = null
                // The download runs asynchronously, so the test polls; each poll consumes the next
                // started activity, which is why it is kept in next.
                await("the saved playlists") { next = shadowOf(byUrl).nextStartedActivity; next != null }
                assertEquals(PlayListsActivity::class.java.name, next!!.component!!.className)
            }
            assertEquals(m3u, File(app.filesDir, "Playlist/Evening.m3u").readText())
            assertEquals(m3u, File(app.filesDir, "Playlist/Morning.m3u").readText())
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun aPlaylistFileIsCopiedIntoTheSavedPlaylists() {
        val intent = openOption(R.id.fourthCard)
        assertEquals(PlaylistByFileActivity::class.java.name, intent.component!!.className)
        val byFile = Robolectric.buildActivity(PlaylistByFileActivity::class.java, intent).setup().get()
        byFile.findViewById<View>(R.id.btnSelectFile).performClick()
        // The file picker must be an ACTION_GET_CONTENT request; its result is faked with a file
        // URI in cacheDir.
        val picker = shadowOf(byFile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picked = File(app.cacheDir, "morning.m3u").apply { writeText(m3u) }
        shadowOf(byFile).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The typed name Morning decides the saved file name, Playlist/Morning.m3u.
        byFile.findViewById<EditText>(R.id.etName).setText("Morning")
        byFile.findViewById<View>(R.id.btnDone).performClick()
        assertEquals(PlayListsActivity::class.java.name, shadowOf(byFile).nextStartedActivity.component!!.className)
        assertEquals(m3u, File(app.filesDir, "Playlist/Morning.m3u").readText())
    }

    @Test
    fun aUrlToPlayOpensThePlayer() {
        IptvTestSupport.onWifi()
        val intent = openOption(R.id.thirdCard)
        assertEquals(PlayWithUrlActivity::class.java.name, intent.component!!.className)
        val play = Robolectric.buildActivity(PlayWithUrlActivity::class.java, intent).setup().get()
        // The spaces around the URL must be trimmed before it reaches the player's url extra.
        play.findViewById<EditText>(R.id.etUrl).setText(" http://localhost/live/show.m3u8 ")
        play.findViewById<View>(R.id.btnPlay).performClick()
        // Picks the phone instead of a TV in the cast dialog, so the phone's player starts.
        chooseInCastDialog(toTv = false)
        val player = shadowOf(play).nextStartedActivity
        assertEquals(IptvChannelsPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("http://localhost/live/show.m3u8", player.getStringExtra("url"))
    }
}
