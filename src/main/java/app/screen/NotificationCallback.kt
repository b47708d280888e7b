/*
 * Runs screen capture for mirroring. start stops any running capture, starts a handler thread and
 * asks MediaProjectionManager for a projection. On success, an ImageReader receives the mirrored
 * display and readLatest turns each image into a Bitmap on frames. If the projection or the
 * virtual display cannot be made, a WindowFrameSource emits every FRAME_INTERVAL_MS instead. start
 * and stop are synchronized and share the thread, projection, reader and display fields, and stop
 * releases them in reverse order of creation.
 */
package app.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.HandlerThread
import app.state.NotificationDismissed
import app.state.ServiceState
import capture.WindowFrameSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.ErrorLog
import reporting.ErrorReport

/**
 * The screen capture: with the user's consent ([start]'s intent) it mirrors the screen into a
 * VirtualDisplay whose surface is an ImageReader, and publishes each picture as a Bitmap on
 * [frames]. When capture ends on its own (the user revokes it), [onStateChanged] gets
 * [NotificationDismissed].
 */
class NotificationCallback(
    private val context: Context,
    val onStateChanged: (ServiceState) -> Unit,
) {
    /**
     * One replayed frame lets a late collector start with the latest picture. With the extra slot
     * and DROP_OLDEST, tryEmit never fails, and a slow collector skips stale frames.
     */
    private val _frames = MutableSharedFlow<Bitmap>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val frames: SharedFlow<Bitmap> = _frames

    private var thread: HandlerThread? = null
    private var projection: MediaProjection? = null
    private var imageReader: ImageReader? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var windowSource: WindowFrameSource? = null

    val isRunning: Boolean
        get() = virtualDisplay != null || windowSource != null

    /** Starts capturing with the consent result [data]; a running capture is stopped first. */
    @Synchronized
    fun start(data: Intent) {
        // stop clears projection before stopping the old one, so that projection's onStop returns
        // without reporting.
        stop()
        val handlerThread = HandlerThread("ScreenCapture").also { it.start() }
        thread = handlerThread
        val handler = Handler(handlerThread.looper)

        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val mediaProjection = try {
            // When data is not a usable consent result, this either throws or returns null. Both
            // cases lead to the window source below.
            manager.getMediaProjection(Activity.RESULT_OK, data)
        } catch (e: Exception) {
            ErrorLog.error(ErrorReport.format(this, "start", "getMediaProjection"), e)
            null
        }
        if (mediaProjection != null) {
            projection = mediaProjection
            mediaProjection.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() {
                    // Only a capture still running was ended from outside (the user revoked it).
                    if (projection !== mediaProjection) return
                    stop()
                    onStateChanged(NotificationDismissed)
                }
            }, handler)
            val metrics = context.resources.displayMetrics
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            // Two buffers let one image be copied while the next arrives; acquireLatestImage drops
            // any older one.
            val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
            reader.setOnImageAvailableListener({ readLatest(it) }, handler)
            imageReader = reader
            virtualDisplay = try {
                // AUTO_MIRROR with the reader's surface copies the default display at the screen's
                // own size and density.
                mediaProjection.createVirtualDisplay(
                    "ScreenMirroring", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler,
                )
            } catch (e: Exception) {
                ErrorLog.error(ErrorReport.format(this, "start", "createVirtualDisplay"), e)
                null
            }
        }
        // No frames can come through the platform here: the window stand-in feeds the stream.
        if (virtualDisplay == null) {
            // This is also reached when a projection exists but createVirtualDisplay failed; that
            // projection stays held until stop.
            windowSource = WindowFrameSource(FRAME_INTERVAL_MS) { _frames.tryEmit(it) }.also { it.start() }
        }
    }

    private fun readLatest(reader: ImageReader) {
        val image = try {
            // A throw here, for example when too many images are held, or a null result simply
            // skips this frame.
            reader.acquireLatestImage()
        } catch (e: Exception) {
            null
        } ?: return
        try {
            val plane = image.planes[0]
            val pixelStride = plane.pixelStride
            // Rows may be padded past the visible width. For example, width 1080, pixelStride 4
            // and rowStride 4352 give rowPadding 32, so the padded bitmap is 1088 pixels wide and
            // the crop trims it back to 1080.
            val rowPadding = plane.rowStride - pixelStride * image.width
            val padded = Bitmap.createBitmap(
                image.width + rowPadding / pixelStride, image.height, Bitmap.Config.ARGB_8888,
            )
            // copyPixelsFromBuffer needs the bitmap to match the buffer's row layout, which is why
            // the padded width is used.
            padded.copyPixelsFromBuffer(plane.buffer)
            val bitmap = if (rowPadding == 0) padded else Bitmap.createBitmap(padded, 0, 0, image.width, image.height)
            _frames.tryEmit(bitmap)
        } finally {
            // Closing returns the buffer to the reader. Without it, both images stay held and no
            // further images are delivered.
            image.close()
        }
    }

    /** Ends the capture and releases the projection; safe to call when nothing runs. */
    @Synchronized
    fun stop() {
        windowSource?.stop()
        windowSource = null
        virtualDisplay?.release()
        virtualDisplay = null
        // The listener is cleared before close so that no callback reaches a closed reader.
        imageReader?.setOnImageAvailableListener(null, null)
        imageReader?.close()
        imageReader = null
        val mediaProjection = projection
        projection = null
        // projection was already nulled above, so the onStop this triggers returns early and a
        // deliberate stop never reports NotificationDismissed.
        mediaProjection?.stop()
        // quitSafely lets messages already due on the handler finish before the thread ends.
        thread?.quitSafely()
        thread = null
    }

    companion object {
        const val FRAME_INTERVAL_MS = 100L
    }
}
