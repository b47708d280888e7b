package app.http

import android.content.Context
import android.graphics.Bitmap
import app.routing.ServerModule
import com.example.screenmirroring.R
import app.state.BindAddressError
import app.state.InetAddressEntry
import app.state.NotificationPostError
import io.ktor.server.application.Application
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.applicationEngineEnvironment
import io.ktor.server.engine.connector
import io.ktor.server.engine.embeddedServer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.BindException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.ErrorLog
import reporting.ErrorReport

/**
 * The mirroring HTTP server (Ktor, CIO engine): it serves the viewer page and the MJPEG stream of
 * [frames] on every local address, on the port from the settings (default 8080). Failures and its
 * start are reported through [handleEvent] to [onEvent].
 */
class HomeEntryPoint(
    private val context: Context,
    frames: Flow<Bitmap>,
    private val onEvent: (ServerEvent) -> Unit,
) {
    /** Events of this server, in the order they happen. */
    val events = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 16)

    /** The settings the server reads: the port and the JPEG quality. */
    val repository = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE)

    /** The title of the viewer page: the app's name. */
    val pageTitle: String = context.getString(R.string.app_name)

    @Volatile
    var engine: ApplicationEngine? = null

    /** The last JPEG sent, given at once to a viewer that connects. */
    val lastFrame = AtomicReference<Any?>(null)

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, exception -> onCoroutineException(exception) }
    )

    private val buffer = ByteArrayOutputStream()

    /** The captured bitmaps as JPEG bytes at the quality from the settings, shared by all viewers. */
    val jpegFrames: Flow<ByteArray> = frames
        .map { bitmap ->
            synchronized(buffer) {
                buffer.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, buffer)
                buffer.toByteArray()
            }
        }
        .onEach { lastFrame.set(it) }
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

    val port: Int
        get() = repository.getInt(KEY_SERVER_PORT, DEFAULT_PORT)

    val jpegQuality: Int
        get() = repository.getInt(KEY_JPEG_QUALITY, DEFAULT_JPEG_QUALITY)

    /** The local addresses the server listens on: every IPv4 address of an interface that is up. */
    fun addresses(): List<InetAddressEntry> {
        val entries = mutableListOf<InetAddressEntry>()
        try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp }
                .forEach { networkInterface ->
                    networkInterface.inetAddresses.toList()
                        .filterIsInstance<Inet4Address>()
                        .forEach { entries.add(InetAddressEntry(networkInterface.name, it)) }
                }
        } catch (e: Exception) {
            ErrorLog.error(ErrorReport.format(this, "addresses", e.toString()), e)
        }
        return entries
    }

    /** The page address for each listening address; LAN addresses come before the loopback one. */
    fun urls(addresses: List<InetAddressEntry> = addresses()): List<String> =
        addresses.sortedBy { it.address.isLoopbackAddress }
            .map { "http://${it.address.hostAddress}:$port/" }

    /** Starts listening; a running server is stopped first. */
    fun start() {
        stop()
        val addresses = addresses()
        val serverPort = port
        val environment = applicationEngineEnvironment {
            parentCoroutineContext = scope.coroutineContext
            watchPaths = emptyList()
            val module: (Application) -> Unit = ServerModule(this@HomeEntryPoint, jpegFrames, lastFrame, 1)
            module(module)
            for (entry in addresses) {
                connector {
                    host = entry.address.hostAddress!!
                    port = serverPort
                }
            }
        }
        scope.launch {
            val server = embeddedServer(CIO, environment) { connectionIdleTimeoutSeconds = 10 }
            engine = server
            server.start(wait = false)
            handleEvent(ServerStarted(urls(addresses)))
        }
    }

    /** Stops listening and ends every stream. */
    fun stop() {
        val server = engine ?: return
        engine = null
        try {
            server.stop(0, 500)
        } catch (e: Exception) {
            ErrorLog.error(ErrorReport.format(this, "stop", e.toString()), e)
        }
    }

    /** Ends the server for good. */
    fun destroy() {
        stop()
        scope.cancel()
    }

    fun handleEvent(event: ServerEvent) {
        events.tryEmit(event)
        onEvent(event)
    }

    private fun onCoroutineException(exception: Throwable) {
        ErrorLog.error(ErrorReport.format(this, "onCoroutineException", exception.toString()), exception)
        // A broken connection only ends that viewer; anything else ends the server.
        if (exception !is IOException || exception is BindException) {
            val server = engine
            engine = null
            try {
                server?.stop(0, 0)
            } catch (_: Exception) {
            }
            handleEvent(MediaItemClick(if (exception is BindException) BindAddressError else NotificationPostError))
        }
    }

    companion object {
        /** The app's settings file, and the keys of the server settings in it. */
        const val SETTINGS_FILE = "screen_mirroring_shared_prefs_db"
        const val KEY_SERVER_PORT = "PREF_KEY_SERVER_PORT"
        const val KEY_JPEG_QUALITY = "PREF_KEY_JPEG_QUALITY"
        const val DEFAULT_PORT = 8080
        const val DEFAULT_JPEG_QUALITY = 80
    }
}
