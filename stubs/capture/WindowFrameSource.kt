// Stands in for the platform's screen capture (MediaProjection -> VirtualDisplay -> ImageReader) where the host
// gives no frames through it (Robolectric): it draws the app's own current window instead; it invents no images.
package capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal

/**
 * Every [intervalMs] on the main thread, draws the top window this process shows into a bitmap of
 * its size and hands it to [onFrame]. Nothing is delivered while no window of the app is shown.
 */
class WindowFrameSource(
    private val intervalMs: Long,
    private val onFrame: (Bitmap) -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    @Volatile private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            currentWindow()?.let { onFrame(draw(it)) }
            handler.postDelayed(this, intervalMs)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    private fun currentWindow(): View? {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames
            .mapNotNull { global.getRootView(it) }
            .lastOrNull { it.isShown && it.width > 0 && it.height > 0 }
    }

    private fun draw(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
