/*
 * Starts MirrorServer on a port stored through the Koin-provided PreferencesRepository and talks
 * to it with HttpURLConnection on 127.0.0.1. startSession stores the port, builds and starts the
 * server, then waits until its urls list is non-empty, which the tests take as the server being
 * ready. The session field lets tearDown destroy the server even after a failed assertion. The
 * last test checks that MigratePreferences adds a boolean from the older PreferenceStore while
 * keeping what the DataStore preferences already hold.
 */
package app.mirror

import com.example.screenmirroring.iptv.activities.IptvTestSupport.await
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.datastore.preferences.core.preferencesOf
import app.dispatch3.MigratePreferences
import app.prefs.PreferenceKeys
import app.prefs.PreferenceStore
import app.prefs.PreferencesRepository
import app.settings.PreferenceSource
import app.state.BindAddressError
import app.state.ServiceState
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The mirroring session's HTTP server on this machine: it listens on the port from the settings,
 * answers the viewer page and streams the app's screen as MJPEG, and stop closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MirrorServerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds the most recently built server so that tearDown can destroy it.
     */
    private var session: MirrorServer? = null

    @After
    fun tearDown() {
        session?.destroy()
    }

    /**
     * Binds port 0 to get a free port number, then closes the socket, so the port is free again
     * when the server binds it.
     */
    private fun freePort(): Int = ServerSocket(0).use { it.localPort }

    private fun startSession(): Pair<MirrorServer, Int> {
        val port = freePort()
        // The port is stored first; the assertions expect the server's URLs to use this port.
        runBlocking { KoinJavaComponent.get<PreferencesRepository>(PreferencesRepository::class.java).writeSetting(PreferenceKeys.severPort, port) }
        val mirror = MirrorServer(context, onStateChanged = {})
        session = mirror
        mirror.startServer()
        await("the server", 50) { mirror.urls.get().isNotEmpty() }
        return mirror to port
    }


    @Test
    fun servesThePageOnTheSettingsPort() {
        val (mirror, port) = startSession()
        // Every advertised URL must end with the stored port followed by a slash.
        assertTrue(mirror.urls.get().all { it.endsWith(":$port/") })

        val connection = URL("http://127.0.0.1:$port/").openConnection() as HttpURLConnection
        val page = connection.inputStream.bufferedReader().readText()
        assertEquals(200, connection.responseCode)
        assertEquals("no-cache", connection.getHeaderField("Cache-Control"))
        assertTrue(connection.contentType.startsWith("text/html"))
        // The page must embed the MJPEG stream path that the streaming test requests.
        assertTrue(page.contains("<img src=\"/stream.mjpeg\""))

        mirror.stop()
        // After stop, a new connection is expected to fail. connectTimeout bounds the attempt to
        // 2000 ms, and runCatching captures the exception instead of letting it fail the test.
        val refused = runCatching {
            (URL("http://127.0.0.1:$port/").openConnection() as HttpURLConnection).apply { connectTimeout = 2000 }.responseCode
        }
        assertTrue(refused.isFailure)
    }

    @Test
    fun aTakenPortReportsTheBindError() {
        // The socket keeps its port bound for the whole block, so the server's attempt to bind
        // that port fails.
        ServerSocket(0).use { taken ->
            runBlocking { KoinJavaComponent.get<PreferencesRepository>(PreferencesRepository::class.java).writeSetting(PreferenceKeys.severPort, taken.localPort) }
            // Holds the state passed to onStateChanged so that the test thread can read it after
            // await.
            val reported = AtomicReference<ServiceState?>(null)
            val mirror = MirrorServer(context, onStateChanged = { reported.set(it) })
            session = mirror
            mirror.startServer()
            await("the bind error", 50) { reported.get() != null }
            assertEquals(BindAddressError, reported.get())
        }
    }

    /**
     * NATIVE graphics mode makes Robolectric draw and compress bitmaps with real native code,
     * which the JPEG byte check below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun streamsTheAppWindowAsMjpegAtTheStoredQuality() {
        runBlocking { KoinJavaComponent.get<PreferencesRepository>(PreferencesRepository::class.java).writeSetting(PreferenceKeys.jpegQuality, 30) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The text view gives the window content to draw into the captured frames.
        activity.setContentView(TextView(activity).apply { text = "mirrored" })
        val (mirror, port) = startSession()
        mirror.startCapture(Intent())

        val connection = URL("http://127.0.0.1:$port/stream.mjpeg").openConnection() as HttpURLConnection
        connection.readTimeout = 20000
        var head = ""
        // The read blocks while the stream runs, so it happens on its own thread, which stops
        // after 1024 bytes or at end of stream. Meanwhile the test thread waits for that thread to
        // finish.
        val reader = Thread {
            val input: InputStream = connection.inputStream
            val bytes = ByteArray(1024)
            var read = 0
            while (read < bytes.size) {
                val n = input.read(bytes, read, bytes.size - read)
                if (n < 0) break
                read += n
            }
            // ISO-8859-1 maps each byte to exactly one char, so JPEG bytes can be found and
            // indexed as characters.
            head = String(bytes, 0, read, Charsets.ISO_8859_1)
        }
        reader.start()
        await("the server", 50) { !reader.isAlive }
        assertTrue(connection.contentType.startsWith("multipart/x-mixed-replace"))
        // Each part begins with the boundary mirrorframe and a JPEG content type.
        assertTrue(head, head.startsWith("--mirrorframe\r\nContent-Type: image/jpeg\r\n"))
        // The first luminance quantizer of a JPEG at quality 30 (libjpeg scaling: 16 * (5000 / 30) / 100).
        val quantTable = head.indexOf("\u00ff\u00db")
        // The DQT marker FF DB is followed by a two-byte length and one byte of precision and
        // table id. Offset 5 from the marker is therefore the first table value: 16 * 166 / 100
        // rounds to 27.
        assertEquals(27, head[quantTable + 5].code)
        connection.disconnect()
    }

    @Test
    fun migratingTheOlderSettingsKeepsWhatTheDataStoreAlreadyHolds() {
        val store = KoinJavaComponent.get<PreferenceStore>(PreferenceStore::class.java)
        store.edit().putBoolean("PREF_KEY_KEEP_AWAKE", true).commit()
        // The DataStore side already holds severPort 9000; the migration must keep it and add
        // keepAwake from the older store.
        val migrated = MigratePreferences(listOf(PreferenceSource(context, store)), ArrayList())
            .migrate(preferencesOf(PreferenceKeys.severPort to 9000))
        // The older key is removed once migrated, so other tests do not read it from the shared
        // store.
        store.edit().remove("PREF_KEY_KEEP_AWAKE").commit()
        assertEquals(9000, migrated[PreferenceKeys.severPort])
        assertEquals(true, migrated[PreferenceKeys.keepAwake])
    }
}
