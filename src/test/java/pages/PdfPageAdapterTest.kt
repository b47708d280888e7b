package pages

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rendering.RenderQuality
import java.io.File

/**
 * The PDF viewer's adapter opens a local PDF through PdfRenderer and lists one item per page.
 */
@RunWith(RobolectricTestRunner::class)
class PdfPageAdapterTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A plain PDF with the given number of empty A4 pages (byte offsets in the xref are exact). */
    private fun writePdf(file: File, pages: Int) {
        val objects = mutableListOf<String>()
        objects.add("<< /Type /Catalog /Pages 2 0 R >>")
        val kids = (0 until pages).joinToString(" ") { "${3 + it} 0 R" }
        objects.add("<< /Type /Pages /Kids [$kids] /Count $pages >>")
        repeat(pages) { objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>") }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = mutableListOf<Int>()
        objects.forEachIndexed { index, body ->
            offsets.add(out.length)
            out.append("${index + 1} 0 obj\n$body\nendobj\n")
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        file.writeText(out.toString(), Charsets.ISO_8859_1)
    }

    @Test
    fun listsOnePagePerPdfPage() {
        val file = File(context.cacheDir, "three_pages.pdf")
        writePdf(file, 3)
        val adapter = PdfPageAdapter(file, RenderQuality.QUALITY_1080, Dispatchers.Unconfined, CoroutineScope(Dispatchers.Unconfined))
        assertEquals(3, adapter.itemCount)
    }
}
