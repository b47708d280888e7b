/*
 * Builds the Ktor application for the mirroring server. invoke installs default headers, a
 * monitoring interceptor and two routes. The page route embeds an img pointing at STREAM_PATH, so
 * a browser opening "/" then requests the stream route. MjpegContent writes the cached last frame
 * and then each frame collected from frames, until the flow ends or the client goes away.
 */
package app.routing

import app.http.ForwardingLambda
import app.http.HomeEntryPoint
import app.http.ServerConfigurator
import app.http.TrafficPacket
import app.state.InternalFailure
import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.http.content.OutgoingContent
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.plugins.defaultheaders.DefaultHeaders
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.utils.io.ByteWriteChannel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * The mirroring server's Ktor module: `GET /` answers the viewer page, `GET /stream.mjpeg` the
 * screen as an MJPEG stream (multipart/x-mixed-replace, one JPEG a part) of [frames], starting with
 * the last frame held in [lastFrame]. Every answer carries `Cache-Control: no-cache`.
 * [kind] is the module variant; the server installs variant 1.
 */
class ServerModule(
    private val server: HomeEntryPoint,
    private val frames: Flow<ByteArray>,
    private val lastFrame: AtomicReference<Any?>,
    val kind: Int,
) : (Application) -> Unit {

    override fun invoke(application: Application) {
        with(application) {
            install(DefaultHeaders, ServerConfigurator.defaultHeadersConfig)
            // A request that fails is reported to the server (cancellation is not a failure).
            intercept(ApplicationCallPipeline.Monitoring) {
                try {
                    proceed()
                } catch (cause: Throwable) {
                    // Failures go out as a TrafficPacket of InternalFailure through
                    // ForwardingLambda with kind 0. The cause is then rethrown so Ktor still
                    // finishes the call as failed.
                    if (cause !is CancellationException) ForwardingLambda(server, 0)(TrafficPacket(InternalFailure))
                    throw cause
                }
            }
            routing {
                get("/") {
                    call.respondText(page(), ContentType.Text.Html)
                }
                get(STREAM_PATH) {
                    // The body keeps streaming as long as frames emits, so this response holds the
                    // connection open.
                    call.respond(MjpegContent())
                }
            }
        }
    }

    private fun page(): String = """
        <!DOCTYPE html>
        <html>
        <head>
        <meta charset="utf-8">
        <meta name="viewport" content="width=device-width, initial-scale=1">
        <title>${server.pageTitle}</title>
        <style>html,body{margin:0;height:100%;background:#000}img{display:block;width:100%;height:100%;object-fit:contain}</style>
        </head>
        <body><img src="$STREAM_PATH" alt="${server.pageTitle}"></body>
        </html>
    """.trimIndent()

    private inner class MjpegContent : OutgoingContent.WriteChannelContent() {
        override val contentType: ContentType =
            ContentType.parse("multipart/x-mixed-replace; boundary=$BOUNDARY")

        // A new viewer first gets the cached frame, when it holds a ByteArray, so a picture shows
        // before the next frame arrives. collect then suspends until the flow completes.
        override suspend fun writeTo(channel: ByteWriteChannel) {
            (lastFrame.get() as? ByteArray)?.let { writePart(channel, it) }
            frames.collect { writePart(channel, it) }
        }

        private suspend fun writePart(channel: ByteWriteChannel, jpeg: ByteArray) {
            // Each part is a boundary line, its headers and a blank line, then the JPEG bytes. For
            // example, a 2048-byte frame gets "Content-Length: 2048".
            val header = "--$BOUNDARY\r\nContent-Type: image/jpeg\r\nContent-Length: ${jpeg.size}\r\n\r\n"
                .toByteArray(Charsets.US_ASCII)
            channel.writeFully(header, 0, header.size)
            channel.writeFully(jpeg, 0, jpeg.size)
            // The trailing CRLF ends the part, so the next "--mirrorframe" line starts on its own
            // line.
            channel.writeFully(CRLF, 0, CRLF.size)
            // Flushing after every part pushes each frame to the viewer at once instead of waiting
            // for the buffer to fill.
            channel.flush()
        }
    }

    companion object {
        const val STREAM_PATH = "/stream.mjpeg"
        /**
         * The boundary must match the one declared in contentType, or the viewer cannot split the
         * parts.
         */
        private const val BOUNDARY = "mirrorframe"
        private val CRLF = "\r\n".toByteArray(Charsets.US_ASCII)
    }
}
