package app.http

import android.content.Context
import android.graphics.Bitmap
import app.prefs.PreferencesRepository
import com.example.screenmirroring.R
import app.state.InetAddressEntry
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.applicationEngineEnvironment
import io.ktor.server.engine.embeddedServer
import java.io.ByteArrayOutputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import logging.ErrorLog
import org.koin.java.KoinJavaComponent
import reporting.ErrorReport

/**
 * The mirroring HTTP server (Ktor, CIO engine): it serves the viewer page and the MJPEG stream of
 * [frames] on every local address. [StartupCoroutine] starts it, [EngineConfigurator] sets up its
 * environment (port from [repository]), [JpegCompressingCollector] makes the frames,
 * [ServerExceptionHandler] handles its failures; events go through [handleEvent] to [onEvent].
 */
class HomeEntryPoint(
    context: Context,
    frames: Flow<Bitmap>,
    private val onEvent: (ServerEvent) -> Unit,
) {
    /** Events of this server ([EmitCoroutine] emits them). */
    val events = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 16)

    /** The settings the server reads: the port and the JPEG quality. */
    val repository: Any = KoinJavaComponent.get(PreferencesRepository::class.java)

    /** The title of the viewer page: the app's name. */
    val pageTitle: String = context.getString(R.string.app_name)

    @Volatile
    var engine: ApplicationEngine? = null

    /** The last JPEG sent, given at once to a viewer that connects. */
    val lastFrame = AtomicReference<Any?>(null)

    /** Draws the status screens a viewer sees instead of the stream. */
    val imageRenderer = StatusImageRenderer()

    /** The JPEG of the address-blocked screen, once [prepareTask] made it. */
    @Volatile
    var cachedJpeg: ByteArray? = null

    val prepareTask = JpegEncodeCoroutine(this)

    val initTask = ServerStartTask(this)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + ServerExceptionHandler(this))

    /** The captured bitmaps as JPEG bytes, shared by all viewers. */
    val jpegFrames: Flow<ByteArray> = flow { frames.collect(JpegCompressingCollector(this, ByteArrayOutputStream(), this@HomeEntryPoint)) }
        .transform<ByteArray, ByteArray> { SafeFlowInterceptor(lastFrame).collectValue(this, it) }
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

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

    /** Starts listening; a running server is stopped first. */
    fun start() {
        stop()
        scope.launch { StartupCoroutine(this@HomeEntryPoint).run() }
    }

    /** The second start-up task: the engine on [addresses], the page addresses reported once it listens. */
    fun listen() {
        val addresses = addresses()
        val environment = applicationEngineEnvironment { EngineConfigurator(scope, addresses, this@HomeEntryPoint, jpegFrames, lastFrame, 0)(this) }
        val server = embeddedServer(CIO, environment) { connectionIdleTimeoutSeconds = U9.c_2().also(ServerConfigurator.embeddedServer).a }
        engine = server
        server.start(wait = false)
        val port = server.environment.connectors.firstOrNull()?.port
        // LAN addresses come before the loopback one.
        handleEvent(ServerStarted(addresses.sortedBy { it.address.isLoopbackAddress }.map { "http://${it.address.hostAddress}:$port/" }))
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
        scope.launch { EmitCoroutine(this@HomeEntryPoint, event).run() }
        onEvent(event)
    }
}
