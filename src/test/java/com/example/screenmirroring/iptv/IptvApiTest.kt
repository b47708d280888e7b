/*
 * Tests for the IPTV data layer against one loopback HttpServer on a free port. The server is
 * started once for the class and serves fixed JSON bodies for four paths. Its base URL goes into
 * the system property iptv.api.baseUrl and is cleared after the class. Every path requested is
 * recorded, so a test can check what was fetched. fetch turns a callback API into a blocking call
 * by waiting on a latch while it pumps the main looper; the view model test polls its LiveData
 * values in the same way.
 */
package com.example.screenmirroring.iptv

import android.app.Application
import android.os.Looper
import com.example.screenmirroring.iptv.apimpdels.Category
import com.example.screenmirroring.iptv.apimpdels.Channel
import com.example.screenmirroring.iptv.apimpdels.Country
import com.example.screenmirroring.iptv.viewmodel.IPTvMainViewModel
import com.example.screenmirroring.iptv.viewmodel.Repository
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The IPTV data comes from the iptv-org API; here a local HTTP server answers the four JSON lists at
 * the base URL the setting "iptv.api.baseUrl" names.
 */
@RunWith(RobolectricTestRunner::class)
class IptvApiTest {

    /**
     * Shared by both tests: one server and one request log for the whole class.
     */
    companion object {
        private lateinit var server: HttpServer
        /**
         * Synchronized because the server's dispatcher thread appends to it while the test thread
         * reads it.
         */
        val requested: MutableList<String> = Collections.synchronizedList(mutableListOf())

        /**
         * Three channels: News1.us has a stream; Late.us has a stream but is_nsfw true; Quiet.fr
         * has no stream. The stream Gone.uk matches no channel. Matching and dropping NSFW
         * therefore leaves only News1.us.
         */
        private val bodies = mapOf(
            "/api/channels.json" to """[
                {"id":"News1.us","name":"News One","alt_names":[],"network":null,"owners":[],"country":"US",
                 "subdivision":null,"city":null,"broadcast_area":["c/US"],"languages":["eng"],"categories":["news"],
                 "is_nsfw":false,"launched":null,"closed":null,"replaced_by":null,"website":null,"logo":"http://logo/1.png"},
                {"id":"Late.us","name":"Late Night","alt_names":[],"network":null,"owners":[],"country":"US",
                 "subdivision":null,"city":null,"broadcast_area":["c/US"],"languages":["eng"],"categories":["xxx"],
                 "is_nsfw":true,"launched":null,"closed":null,"replaced_by":null,"website":null,"logo":null},
                {"id":"Quiet.fr","name":"Quiet","alt_names":[],"network":null,"owners":[],"country":"FR",
                 "subdivision":null,"city":null,"broadcast_area":["c/FR"],"languages":["fra"],"categories":["music"],
                 "is_nsfw":false,"launched":null,"closed":null,"replaced_by":null,"website":null,"logo":null}
            ]""",
            "/api/streams.json" to """[
                {"channel":"News1.us","url":"http://streams/news1.m3u8","timeshift":null,"http_referrer":null,"user_agent":null},
                {"channel":"Late.us","url":"http://streams/late.m3u8","timeshift":null,"http_referrer":null,"user_agent":null},
                {"channel":"Gone.uk","url":"http://streams/gone.m3u8","timeshift":null,"http_referrer":null,"user_agent":null}
            ]""",
            "/api/countries.json" to """[
                {"name":"United States","code":"US","languages":["eng"],"flag":"🇺🇸"},
                {"name":"France","code":"FR","languages":["fra"],"flag":"🇫🇷"}
            ]""",
            "/api/categories.json" to """[{"id":"news","name":"News"},{"id":"music","name":"Music"},{"id":"xxx","name":"XXX"}]"""
        )

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 picks a free port; a backlog of 0 leaves it to the system default.
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            // One context for the /api/ prefix takes every path under it; a path with no body gets
            // 404, and -1 means the response has no body.
            server.createContext("/api/") { exchange ->
                requested.add(exchange.requestURI.path)
                val body = bodies[exchange.requestURI.path]
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    val bytes = body.toByteArray(Charsets.UTF_8)
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    // The length is the UTF-8 byte count, not the character count, because the
                    // flag characters take several bytes each.
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                // Closes the exchange on both branches, including 404.
                exchange.close()
            }
            server.start()
            // The base URL ends with /api/, the prefix that every served path shares.
            System.setProperty("iptv.api.baseUrl", "http://localhost:${server.address.port}/api/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0)
            System.clearProperty("iptv.api.baseUrl")
        }
    }

    /**
     * call receives a callback that stores the list and counts the latch down, so result is read
     * only after the answer arrives.
     */
    private fun <T> fetch(call: (callback: (List<T>) -> Unit) -> Unit): List<T> {
        val latch = CountDownLatch(1)
        var result: List<T> = emptyList()
        call { list -> result = list; latch.countDown() }
        // Waits up to 10 s, idling the main looper every 20 ms, in case the callback is posted to
        // the main thread, which under Robolectric runs only when the test idles it.
        val deadline = System.currentTimeMillis() + 10_000
        while (latch.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(20, TimeUnit.MILLISECONDS)
        }
        // A count still at 1 means the deadline passed with no callback.
        assertEquals("no answer from the local API", 0L, latch.count)
        return result
    }

    @Test
    fun repositoryFetchesTheFourListsFromTheConfiguredServer() {
        val repository = Repository()
        val channels: List<Channel> = fetch { repository.getChannels(it) }
        val countries: List<Country> = fetch { repository.getCountries(it) }
        val categories: List<Category> = fetch { repository.getCategories(it) }
        val streams = fetch { repository.getStreams(it) }

        // The lists keep the order of the served JSON.
        assertEquals(listOf("News1.us", "Late.us", "Quiet.fr"), channels.map { it.id })
        assertTrue(channels[1].is_nsfw)
        assertEquals(listOf("US", "FR"), countries.map { it.code })
        assertEquals(listOf(Category("news", "News"), Category("music", "Music"), Category("xxx", "XXX")), categories)
        assertEquals("http://streams/news1.m3u8", streams.first().url)
        // containsAll rather than equality, because the other test's requests land in the same
        // shared log and test order is not fixed.
        assertTrue(requested.containsAll(listOf("/api/channels.json", "/api/streams.json", "/api/countries.json", "/api/categories.json")))
    }

    @Test
    fun viewModelMatchesChannelsToStreamsAndDropsNsfw() {
        val viewModel = IPTvMainViewModel(RuntimeEnvironment.getApplication() as Application)
        viewModel.init()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until all three LiveData values are set or 10 s pass, idling the main looper so
        // posted values are delivered.
        while ((viewModel.matchedChannels.value == null || viewModel.countries.value == null ||
                viewModel.categories.value == null) && System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val matched = viewModel.matchedChannels.value!!
        // Only News1.us is left: Late.us is dropped as NSFW, Quiet.fr has no stream, and the
        // Gone.uk stream has no channel.
        assertEquals(listOf("News1.us" to "http://streams/news1.m3u8"), matched.map { it.channel.id to it.stream.url })
        assertEquals(listOf("United States", "France"), viewModel.countries.value!!.map { it.name })
        // All three categories are kept, xxx included: the NSFW filter acts on channels only.
        assertEquals(3, viewModel.categories.value!!.size)
    }
}
