package pdfrender

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import rendering.RenderQuality
import java.io.File

/**
 * Opens a local PDF file with PdfRenderer and renders its pages to bitmaps at the quality's width.
 * PdfRenderer opens one page at a time, so rendering is serialised.
 */
class PdfPageLoader(
    val file: File,
    val settings: RenderQuality,
    val scope: CoroutineScope
) {
    private val descriptor: ParcelFileDescriptor =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer: PdfRenderer = try {
        PdfRenderer(descriptor)
    } catch (e: Exception) {
        descriptor.close()
        throw e
    }

    val pageCount: Int
        get() = renderer.pageCount

    /** Renders one page (0-based) on a white background. */
    fun renderPage(index: Int): Bitmap = synchronized(renderer) {
        renderer.openPage(index).use { page ->
            val width = settings.width
            val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }

    fun close() {
        synchronized(renderer) {
            renderer.close()
            descriptor.close()
        }
    }
}
