package com.example.screenmirroring.iptv.activities

import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.ads3.PurchaseManager
import app.cast.CastViewModel
import app.media.player.TestMedia
import app.nordelio.CastUtils
import com.connectsdk.discovery.DiscoveryManager
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.activities.IptvTestSupport.await
import com.example.screenmirroring.iptv.activities.IptvTestSupport.chooseInCastDialog
import com.example.screenmirroring.iptv.activities.IptvTestSupport.tapRow
import com.example.screenmirroring.iptv.activities.IptvTestSupport.texts
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/**
 * IPTV from Home's tile on: the country grid filled from the iptv-org lists (a local server at
 * iptv.api.baseUrl), a country's channels, one played on the phone from its HLS stream, casting a
 * channel through the TV picker to a stand-in TV, and the saved playlists with their channels.
 */
@RunWith(RobolectricTestRunner::class)
class IptvScreensTest {

    companion object {
        private lateinit var server: HttpServer
        private fun base() = "http://localhost:${server.address.port}"

        private fun channel(id: String, name: String, country: String, category: String, nsfw: Boolean = false) =
            """{"id":"$id","name":"$name","alt_names":[],"network":null,"owners":[],"country":"$country",
               "subdivision":null,"city":null,"broadcast_area":[],"languages":[],"categories":["$category"],
               "is_nsfw":$nsfw,"launched":null,"closed":null,"replaced_by":null,"website":null,"logo":null}"""

        private fun body(path: String): Any? = when (path) {
            "/api/channels.json" -> listOf(
                channel("News1.us", "News One", "US", "news"), channel("Sport.us", "Sport Live", "US", "sports"),
                channel("Late.us", "Late Night", "US", "xxx", nsfw = true), channel("Quiet.fr", "Quiet", "FR", "news")
            ).joinToString(",", "[", "]")
            "/api/streams.json" -> listOf("News1.us", "Sport.us", "Late.us", "Quiet.fr").joinToString(",", "[", "]") {
                """{"channel":"$it","url":"${base()}/live/$it.m3u8","timeshift":null,"http_referrer":null,"user_agent":null}"""
            }
            "/api/countries.json" -> """[{"name":"United States","code":"US","languages":["eng"],"flag":"us"},
                {"name":"France","code":"FR","languages":["fra"],"flag":"fr"}]"""
            "/api/categories.json" -> """[{"id":"news","name":"News"},{"id":"sports","name":"Sports"},{"id":"xxx","name":"XXX"}]"""
            // Each channel's stream: an HLS playlist of one .ts segment of MP3 audio.
            else -> if (path.endsWith(".ts")) TestMedia.ts()
            else if (path.startsWith("/live/")) "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:1.0,\nsegment.ts\n#EXT-X-ENDLIST\n" else null
        }

        @BeforeClass @JvmStatic
        fun startServer() {
            server = IptvTestSupport.serve(::body)
            System.setProperty("iptv.api.baseUrl", "${base()}/api/")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop(0)
            System.clearProperty("iptv.api.baseUrl")
        }
    }

    private val tvPort = ServerSocket(0)
    private val secondTvPort = ServerSocket(0)

    @Before
    fun unpaid() {
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        ChannelsActivity.PLAYED_CHANNELS = 0
        IptvTestSupport.onWifi()
    }

    @After
    fun tearDown() {
        tvPort.close()
        secondTvPort.close()
        System.clearProperty(DiscoveryManager.DEVICES_PROPERTY)
        CastUtils.popupShown = false
    }

    /** Opens IPTV as Home does and picks a country; returns the started channels screen's Intent. */
    private fun openCountry(name: String): Intent {
        val home = Robolectric.buildActivity(IPTvMainActivity::class.java).setup().get()
        val grid = home.binding!!.countriesRecycler
        await("the countries") { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("us", "United States", "fr", "France"), texts(grid))
        tapRow(grid, name)
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun iptvHomeShowsTheCountriesAndOpensACountrysChannels() {
        val next = openCountry("France")
        assertEquals(ChannelsActivity::class.java.name, next.component!!.className)
        assertEquals("FR", next.getStringExtra("country"))
        assertEquals("France", next.getStringExtra("countryName"))
    }

    @Test
    fun allCountriesListsTheApisCountriesAndOpensACountrysChannels() {
        val home = Robolectric.buildActivity(IPTvMainActivity::class.java).setup().get()
        home.binding!!.allCountriesButton.performClick()
        val open = shadowOf(home).nextStartedActivity
        assertEquals(AllCountriesActivity::class.java.name, open.component!!.className)

        val all = Robolectric.buildActivity(AllCountriesActivity::class.java, open).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.all_countries_list)
        await("all the countries") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("fr France", "us United States"), texts(list))
        tapRow(list, "United States")
        val next = shadowOf(all).nextStartedActivity
        assertEquals(ChannelsActivity::class.java.name, next.component!!.className)
        assertEquals("US", next.getStringExtra("country"))
        assertEquals("United States", next.getStringExtra("countryName"))
    }

    @Test
    fun channelsOfACountryPlayOnThePhoneUntilTheFreeLimit() {
        val channels = Robolectric.buildActivity(ChannelsActivity::class.java, openCountry("United States")).setup().get()
        val grid = channels.findViewById<RecyclerView>(R.id.channelsRecycler)
        await("the channels") { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("News One", "Sport Live"), texts(grid))
        val categories = channels.findViewById<RecyclerView>(R.id.categoriesRecycler)
        await("the categories") { (categories.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("News", "Sports", "All"), texts(categories))

        tapRow(grid, "Sport Live")
        chooseInCastDialog(toTv = false)
        val player = shadowOf(channels).nextStartedActivity
        assertEquals(IptvChannelsPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("${base()}/live/Sport.us.m3u8", player.getStringExtra("url"))
        assertEquals("Sport Live", player.getStringExtra("channel_name"))
        playsToReady(player)

        ChannelsActivity.PLAYED_CHANNELS = 2
        tapRow(grid, "News One")
        assertTrue(CastUtils.popupShown)
    }

    /**
     * Opens the player on [intent] and waits for READY, or ENDED (which only follows READY: the stand-in
     * audio track plays at once); the device's MP3 decoder is a pass-through stand-in.
     */
    private fun playsToReady(intent: Intent) {
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 32000, 1)).build()
            ).build()
        )
        MediaCodecUtil.clearDecoderInfoCache()
        val controller = Robolectric.buildActivity(IptvChannelsPlayerActivity::class.java, intent).setup()
        val player = controller.get().findViewById<PlayerView>(R.id.playerView).player!!
        val readyOrEnded = setOf(Player.STATE_READY, Player.STATE_ENDED)
        await("the stream ready") { player.playbackState in readyOrEnded || player.playerError != null }
        assertNull(player.playerError)
        assertTrue(player.playbackState in readyOrEnded)
        assertTrue(player.currentTracks.isTypeSelected(C.TRACK_TYPE_AUDIO))
        controller.pause().stop().destroy()
    }

    @Test
    fun aChannelIsCastToTheTvPickedInTheDiscoveryScreen() {
        val host = InetAddress.getLoopbackAddress().hostAddress
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Test TV@$host:${tvPort.localPort}/DLNA,Bedroom TV@$host:${secondTvPort.localPort}/DLNA")
        val channels = Robolectric.buildActivity(ChannelsActivity::class.java, openCountry("United States")).setup().get()
        val grid = channels.findViewById<RecyclerView>(R.id.channelsRecycler)
        await("the channels") { (grid.adapter?.itemCount ?: 0) > 0 }
        tapRow(grid, "News One")
        chooseInCastDialog(toTv = true)
        val pick = shadowOf(channels).nextStartedActivityForResult
        assertEquals(DiscoveryActivity::class.java.name, pick.intent.component!!.className)

        val discovery = Robolectric.buildActivity(DiscoveryActivity::class.java, pick.intent).setup().get()
        val devices = discovery.findViewById<RecyclerView>(R.id.recyclerView)
        // Two TVs: both are listed, by name.
        await("both stand-in TVs in the list") { texts(devices).containsAll(listOf("Test TV", "Bedroom TV")) }
        assertEquals(listOf("Bedroom TV", "Test TV"), texts(devices).filter { it.endsWith(" TV") })
        tapRow(devices, "Test TV")
        await("the picker closing") { discovery.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(discovery).resultCode)

        shadowOf(channels).receiveResult(pick.intent, Activity.RESULT_OK, null)
        val vm = KoinJavaComponent.get<CastViewModel>(CastViewModel::class.java)
        assertEquals("Test TV", vm.connectingDevice!!.friendlyName)
        val tv = vm.connectingDevice!!.services!!.first()
        await("the TV loading the stream") { tv.lastFetch?.complete == true }
        assertEquals("${base()}/live/News1.us.m3u8", tv.lastFetch!!.url)
        assertEquals(200, tv.lastFetch!!.status)
        assertEquals(1, ChannelsActivity.PLAYED_CHANNELS)
    }

    @Test
    fun deletingTheLastSavedPlaylistShowsTheEmptyView() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val dir = File(app.filesDir, "Playlist").apply { mkdirs(); listFiles()?.forEach { it.delete() } }
        File(dir, "Morning.m3u").writeText("#EXTM3U\n#EXTINF:-1 tvg-id=\"a\",Alpha News\n${base()}/live/a.m3u8\n")
        val lists = Robolectric.buildActivity(PlayListsActivity::class.java).setup().get()
        val rows = lists.binding!!.recyclerView
        await("the saved playlist") { (rows.adapter?.itemCount ?: 0) > 0 }
        texts(rows)
        val delete = ArrayList<View>()
        rows.findViewsWithText(delete, lists.getString(R.string.iptv_delete_playlist), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        delete.single().performClick()
        // The delete sheet's yes button runs this callback.
        onDeleteOkClick!!.invoke()
        assertFalse(File(dir, "Morning.m3u").exists())
        assertEquals(View.VISIBLE, lists.binding!!.emptyView.visibility)
        assertEquals(View.GONE, rows.visibility)
    }

    @Test
    fun savedPlaylistsOpenTheirChannels() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val saved = File(File(app.filesDir, "Playlist").apply { mkdirs() }, "Evening.m3u")
        saved.writeText(
            "#EXTM3U\n#EXTINF:-1 tvg-id=\"a\" tvg-logo=\"\" group-title=\"News\",Alpha News\n${base()}/live/a.m3u8\n" +
                "#EXTINF:-1 tvg-id=\"b\" tvg-logo=\"\" group-title=\"Music\",Beta Music\n${base()}/live/b.m3u8\n"
        )
        val lists = Robolectric.buildActivity(PlayListsActivity::class.java).setup().get()
        val rows = lists.binding!!.recyclerView
        await("the saved playlist") { (rows.adapter?.itemCount ?: 0) > 0 }
        assertTrue(texts(rows).contains("Evening"))
        tapRow(rows, "Evening")
        val open = shadowOf(lists).nextStartedActivity
        assertEquals(PlaylistChannelsActivity::class.java.name, open.component!!.className)
        assertEquals(saved.absolutePath, open.getStringExtra("fileItem"))

        val channels = Robolectric.buildActivity(PlaylistChannelsActivity::class.java, open).setup().get()
        val list = channels.binding!!.channelsRecyclerView
        await("the playlist's channels") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Alpha News", "Beta Music"), texts(list))
        tapRow(list, "Beta Music")
        chooseInCastDialog(toTv = false)
        val player = shadowOf(channels).nextStartedActivity
        assertEquals(IptvChannelsPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("${base()}/live/b.m3u8", player.getStringExtra("url"))
        assertEquals("Beta Music", player.getStringExtra("channel_name"))
        assertFalse(CastUtils.popupShown)
    }
}
