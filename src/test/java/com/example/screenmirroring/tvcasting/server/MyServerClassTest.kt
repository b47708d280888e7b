package com.example.screenmirroring.tvcasting.server

import app.cast.CastViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * The rules the TV's range requests rest on (the full cast is in CastFlowTest): a byte range gets
 * 206 with Content-Range, a suffix range the file's tail, a range past the end 416, and a file
 * gone since the cast began 404.
 */
@RunWith(RobolectricTestRunner::class)
class MyServerClassTest {

    private fun get(port: Int, range: String?): HttpURLConnection =
        (URL("http://localhost:$port/any/path.mp4").openConnection() as HttpURLConnection).apply {
            if (range != null) setRequestProperty("Range", range)
        }

    @Test
    fun rangesAreServedAndBadOnesRefused() {
        val bytes = Random(3).nextBytes(1000)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(bytes) }
        val server = MyServerClass(0, file, "video/mp4", CastViewModel(RuntimeEnvironment.getApplication()))
        try {
            val part = get(server.listeningPort, "bytes=100-199")
            assertEquals(206, part.responseCode)
            assertEquals("bytes 100-199/1000", part.getHeaderField("Content-Range"))
            assertArrayEquals(bytes.copyOfRange(100, 200), part.inputStream.readBytes())

            val tail = get(server.listeningPort, "bytes=-200")
            assertEquals("bytes 800-999/1000", tail.getHeaderField("Content-Range"))
            assertArrayEquals(bytes.copyOfRange(800, 1000), tail.inputStream.readBytes())

            val past = get(server.listeningPort, "bytes=1000-")
            assertEquals(416, past.responseCode)
            assertEquals("bytes */1000", past.getHeaderField("Content-Range"))

            file.delete()
            assertEquals(404, get(server.listeningPort, null).responseCode)
        } finally {
            server.stopServer()
        }
    }
}
