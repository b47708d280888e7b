package viewer

import app.ui.dispatch.RecyclerViewAction
import listeners.PdfItemClickListener
import java.io.File

/**
 * What the PDF screen asks of its page viewer.
 */
interface PdfViewerControls {
    /** Scrolls to a page (0-based); out-of-range pages are ignored. */
    fun scrollToPage(position: Int)

    /** Runs the action with the RecyclerView that shows the pages. */
    fun withRecyclerView(recyclerViewRef: RecyclerViewAction)

    fun setOnPdfItemClickListener(onPdfItemClick: PdfItemClickListener)

    /** Shows the pages of a local PDF file. */
    fun loadPdf(file: File)
}
