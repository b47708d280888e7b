package app.mirror

import android.content.Context
import android.content.Intent
import app.http.HomeEntryPoint
import app.http.MediaItemClick
import app.http.ServerEvent
import app.http.ServerStarted
import app.http.TrafficPacket
import app.screen.NotificationCallback
import app.state.NotificationDismissed
import app.state.ServiceState
import java.util.concurrent.atomic.AtomicReference
import logging.ErrorLog
import reporting.ErrorReport

/**
 * One mirroring session: the screen capture ([NotificationCallback]) feeding the HTTP server
 * ([HomeEntryPoint]). Failures of either come to [updateState] and on to [onStateChanged];
 * once the server listens, [urls] holds the addresses a browser opens and [onStarted] runs.
 */
class MirrorServer(
    context: Context,
    private val onStateChanged: (ServiceState) -> Unit,
    private val onStarted: () -> Unit = {},
) {
    val state = AtomicReference<ServiceState?>(null)
    val urls = AtomicReference<List<String>>(emptyList())

    val capture = NotificationCallback(context) { updateState(it) }
    val server = HomeEntryPoint(context, capture.frames, ::onServerEvent)

    val isCapturing: Boolean
        get() = capture.isRunning

    fun startServer() {
        state.set(null)
        server.start()
    }

    /** Starts the capture with the consent result [data]. */
    fun startCapture(data: Intent) {
        state.set(null)
        capture.start(data)
    }

    fun stop() {
        capture.stop()
        server.stop()
        urls.set(emptyList())
        latestUrls = emptyList()
    }

    fun destroy() {
        capture.stop()
        server.destroy()
    }

    fun updateState(newState: ServiceState) {
        ErrorLog.info(ErrorReport.format(this, "updateState", newState.toString()))
        if (state.getAndSet(newState) == newState) return
        if (newState == NotificationDismissed) stop()
        onStateChanged(newState)
    }

    private fun onServerEvent(event: ServerEvent) {
        when (event) {
            is ServerStarted -> {
                urls.set(event.urls)
                latestUrls = event.urls
                onStarted()
            }
            is MediaItemClick -> {
                capture.stop()
                updateState(event.state)
            }
            is TrafficPacket -> ErrorLog.info(ErrorReport.format(this, "onServerEvent", event.toString()))
        }
    }

    companion object {
        /** The page addresses of the server last started, LAN ones first. */
        @Volatile
        var latestUrls: List<String> = emptyList()
            private set

        /** The address a TV's browser opens: the first LAN address of the running server. */
        val browserUrl: String
            get() = latestUrls.firstOrNull().orEmpty()
    }
}
