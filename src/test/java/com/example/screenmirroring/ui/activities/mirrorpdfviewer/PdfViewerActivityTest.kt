/*
 * Checks that a PDF chosen from Home opens in the viewer with its title and page count, that a
 * broken file brings up the corrupted dialog, that the mirror button paywall leads to the guide,
 * and that ZoomableRecyclerView maps pinches and taps. PdfRenderer and its Page are shadowed: the
 * renderer parses the file text to find the page count and MediaBox size, and each page reads
 * those values back from its renderer's shadow. A ContentProvider registered under the "media"
 * authority answers queries and file opens for ids 1 to 3, so MediaStore file URIs built by doc()
 * reach it. The pinch and tap tests build a bare list of ten 100 px rows and work on its scale and
 * translation fields directly.
 */
package com.example.screenmirroring.ui.activities.mirrorpdfviewer

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.HomeActivity
import pdfviewer.zoom.ZoomScaleListener
import pdfviewer.zoom.ZoomableRecyclerView
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * J28: a PDF picked from Home opens in the viewer (title shown, file checked, its pages listed, or refused).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PdfViewerActivityTest.Pdfium::class, PdfViewerActivityTest.PdfiumPage::class])
class PdfViewerActivityTest {

    /**
     * The device's PDF renderer (pdfium, native; Robolectric has none): opens a file that starts as a PDF,
     * counts its page objects and takes their MediaBox size; draws nothing. Anything else fails to open.
     */
    @Implements(PdfRenderer::class)
    class Pdfium {
        /**
         * Robolectric injects the real PdfRenderer here; openPage passes it on so each page can
         * reach this shadow.
         */
        @RealObject lateinit var real: PdfRenderer
        /**
         * Page count and [width, height] from the first MediaBox, both filled by the constructor.
         */
        var pages = 0
        var size = intArrayOf(0, 0)

        @Implementation
        fun __constructor__(input: ParcelFileDescriptor) {
            // The whole file is read from position 0 and decoded as ISO-8859-1, which maps each
            // byte to one char, so the regexes below see the raw bytes.
            val text = FileInputStream(input.fileDescriptor).also { it.channel.position(0) }.readBytes().toString(Charsets.ISO_8859_1)
            // Anything without the PDF header fails the way a real renderer does, with
            // IOException; the viewer's corrupted path depends on this.
            if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
            // The lookahead rejects a following lowercase letter, so "/Type /Pages" is not
            // counted; the built-in PDF gives 1.
            pages = Regex("/Type\\s*/Page(?![a-z])").findAll(text).count()
            // Only MediaBoxes that start at 0 0 match; for the built-in PDF this gives [200, 200].
            size = Regex("/MediaBox\\s*\\[\\s*0 0 (\\d+) (\\d+)").find(text)!!.destructured.toList().map { it.toInt() }.toIntArray()
        }

        @Implementation fun getPageCount() = pages
        @Implementation fun close() = Unit
        /**
         * Pages are built with the real Page constructor through reflection, which Robolectric
         * routes to PdfiumPage's __constructor__ with this renderer.
         */
        @Implementation
        fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.java, index))
    }

    @Implements(PdfRenderer.Page::class)
    class PdfiumPage {
        /**
         * The renderer's shadow, from which width and height are read.
         */
        lateinit var document: Pdfium

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {
            // Shadow.extract returns the Pdfium shadow attached to the real renderer.
            document = Shadow.extract(renderer)
        }

        @Implementation fun getWidth() = document.size[0]
        @Implementation fun getHeight() = document.size[1]
        /**
         * Drawing is a no-op, so rendered bitmaps stay as allocated.
         */
        @Implementation fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = Unit
        @Implementation fun close() = Unit
    }

    /** The device's files as the "media" provider serves them: one PDF (a real one) and one broken "PDF". */
    class FakeFiles : ContentProvider() {
        /**
         * Id to (display name, content); id 2's content lacks the PDF header.
         */
        val files = mapOf(1L to ("guide.pdf" to PDF), 2L to ("broken.pdf" to "not a pdf"))
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // A URI ending in an id narrows the query to that row; the collection URI has no
            // numeric last segment, so it yields null and every row.
            val only = uri.lastPathSegment?.toLongOrNull()
            // Document 3 comes from a provider that gives its size but no display name.
            if (only == 3L) return MatrixCursor(arrayOf("_id", OpenableColumns.SIZE)).apply { addRow(arrayOf(3L, PDF.length.toLong())) }
            val cursor = MatrixCursor(arrayOf("_id", OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, "mime_type"))
            // Size is the content's length; the content is ASCII, so chars and bytes count the
            // same.
            for ((id, file) in files) if (only == null || only == id) cursor.addRow(arrayOf(id, file.first, file.second.length.toLong(), "application/pdf"))
            return cursor
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Writes the content to a cache file named after the id and opens it read-only;
            // getValue throws NoSuchElementException for ids not in the map, which includes 3.
            val file = File(context!!.cacheDir, "doc-${uri.lastPathSegment}").apply { writeText(files.getValue(uri.lastPathSegment!!.toLong()).second) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Appends the id to MediaStore's external files URI, whose authority is "media", so the
     * provider below answers it.
     */
    private fun doc(id: Long) = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), id.toString())

    @Before
    fun filesOnTheDevice() {
        // Creates the provider and registers it under the "media" authority, ahead of any screen
        // resolving a document URI.
        Robolectric.buildContentProvider(FakeFiles::class.java).create("media")
    }

    /**
     * Runs after every test; pickOnHome and the paywall test set these static flags.
     */
    @After
    fun unpaid() {
        PurchaseManager.hasSubscription = false
        AppPreferences.isProDialogOn = false
    }

    /**
     * 100 rounds of 20 ms looper time and 5 ms real sleep: 2 s of main-looper time, with real time
     * passing for work off the main thread.
     */
    private fun idle() {
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); Thread.sleep(5) }
    }

    private fun openViewer(intent: Intent): PdfViewerActivity {
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        idle()
        return viewer
    }

    /** Picks document [id] through Home's documents button; Home opens the viewer on it. */
    private fun pickOnHome(id: Long): Intent {
        // Home is driven as a subscriber here, so the documents button goes on to the picker.
        PurchaseManager.hasSubscription = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Advances two seconds of looper time so Home's posted start-up work has run before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.binding.btnDocuments.performClick()
        val picker = shadowOf(home).nextStartedActivityForResult
        // Answers the picker as if the user chose document id, with its URI as the result data.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(doc(id)))
        val open = shadowOf(home).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, open.component!!.className)
        // Home passes the URI on as a string extra, not as the intent's data.
        assertEquals(doc(id).toString(), open.getStringExtra("pdfUri"))
        return open
    }

    @Test
    fun aPdfPickedOnHomeOpensInTheViewer() {
        val open = pickOnHome(1)

        val viewer = openViewer(open)
        assertEquals("guide.pdf", viewer.binding.title.text.toString())
        var pages = 0
        // The list is reached only through a callback, so the count is copied out into a local.
        viewer.pdfViewer.withRecyclerView { pages = it.adapter!!.itemCount }
        // One page, counted by the shadow from the single "/Type /Page" object.
        assertEquals(1, pages)
        assertEquals("1", viewer.binding.pdfSpinner.text.toString())
    }

    @Test
    fun aPdfWithoutADisplayNameStillOpensInTheViewer() {
        // Document 3's query row has a size but no display name; only Home's handoff to the viewer
        // is checked, and openFile would throw for id 3.
        pickOnHome(3)
    }

    @Test
    fun aBrokenFileIsReportedAsCorrupted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity::class.java)
            .putExtra("pdfUri", doc(2).toString()).putExtra("documentTitle", "broken.pdf")
        val viewer = openViewer(intent)
        // The dialog is held in a Lazy, so it must have been created before its value is read.
        assertTrue(viewer.corruptedDialog.isInitialized())
        assertTrue(viewer.corruptedDialog.value.isAdded)
    }

    @Test
    fun thePaywallsOkFromTheMirrorButtonLeadsToTheGuide() {
        AppPreferences.isProDialogOn = true
        val viewer = openViewer(Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity::class.java)
            .putExtra("pdfUri", doc(1).toString()).putExtra("documentTitle", "guide.pdf"))
        // Same helper as the gallery screens, run on the PDF viewer's own mirror button.
        com.example.screenmirroring.ui.activities.images.MirrorButtonTest.paywallOkLeadsToTheGuide(viewer, viewer.binding.screenMirrorButton)
    }

    /** A zoomable list of ten rows 100 px tall, laid out 720 x 1000 px. */
    private fun zoomableList(): ZoomableRecyclerView {
        // The adapter below creates views of exact height 100 and binds nothing, so only positions
        // matter.
        val list = ZoomableRecyclerView(RuntimeEnvironment.getApplication())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        // Exactly 720 x 1000 px, so the ten 100 px rows fill the height with nothing left over.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1000)
        return list
    }

    @Test
    fun aPinchKeepsThePointBetweenTheFingersInPlace() {
        val list = zoomableList()
        val listener = ZoomScaleListener(list)
        // A detector subclass with fixed values stands in for a real gesture: scale factor 2 about
        // focus (300, 400).
        listener.onScale(object : ScaleGestureDetector(list.context, listener) {
            override fun getScaleFactor() = 2f
            override fun getFocusX() = 300f
            override fun getFocusY() = 400f
        })
        // The page point (300, 400) is still drawn at (300, 400): translate + 2 * 300 = 300.
        assertEquals(2f, list.zoomScale, 0f)
        // Starting from scale 1 and no offset, the offset is focus times (1 - scale): 300 x (1 -
        // 2) = -300, and for y 400 x (1 - 2) = -400.
        assertEquals(-300f, list.translateX, 0.01f)
        assertEquals(-400f, list.translateY, 0.01f)
    }

    @Test
    fun aTapOnAZoomedListPicksTheRowDrawnUnderTheFinger() {
        val list = zoomableList()
        var tapped = -1
        list.setOnItemClickListener { tapped = it }
        // The same state the pinch above produces.
        list.zoomScale = 2f
        list.translateX = -300f
        list.translateY = -400f
        // Row 5 (page y 500..600) is drawn at y 600..800, so a tap at y 700 lands on it.
        val now = SystemClock.uptimeMillis()
        // Down and up at one time and place make a tap; mapped back, (360, 700) becomes page x
        // (360 + 300) / 2 = 330 and y (700 + 400) / 2 = 550.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 360f, 700f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 360f, 700f, 0))
        assertEquals(5, tapped)
    }

    companion object {
        /** A one-page PDF with no content. */
        val PDF: String = run {
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>"
            )
            // Offsets are counted in chars; every char here is ASCII, so they equal byte offsets.
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = ArrayList<Int>()
            // Each object's start offset is recorded before it is written; objects are numbered
            // from 1, so object 1 is the catalog.
            objects.forEachIndexed { i, body -> offsets.add(out.length); out.append("${i + 1} 0 obj\n$body\nendobj\n") }
            val xref = out.length
            // One xref subsection from object 0 covering four entries; entry 0 is the standard
            // free entry with generation 65535.
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            // Offsets are zero-padded to 10 digits so each entry, line end included, is exactly 20
            // bytes.
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            // startxref gives the byte offset where "xref" begins, saved before the table was
            // written.
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            out.toString()
        }
    }
}
