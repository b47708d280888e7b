/*
 * Wraps a PdfViewController as PdfViewerControls. Construction adds the controller's RecyclerView
 * to the given group, and scrolling, recycler-view access, click listeners and file loading all
 * forward to the controller. loadPdfFromUri is the entry point for a uri: it copies the document
 * to a file, notifies viewerListener, then loads it, reporting failures through the optional
 * ErrorHandler.
 */
package app.pdfviewer

import android.net.Uri
import android.view.ViewGroup
import app.ui.dispatch.RecyclerViewAction
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PdfItemClickListener
import pdfviewer.zoom.PdfViewController
import viewer.ErrorHandler
import viewer.PdfViewerControls
import viewer.RestorableViewer

class PdfViewDelegate(
    controller: PdfViewController,
    group: ViewGroup,
    private val scope: CoroutineScope,
    private val activityRef: ErrorHandler?,
    private val viewerListener: RestorableViewer?
) :
    PdfViewerControls {
    private val delegate: PdfViewerControls = controller
    /**
     * The context is fetched from the group only when loadPdfFromUri first runs.
     */
    private val contextLazy = lazy { group.context }

    init {
        try {
            group.addView(controller.recyclerView)

        } catch (e: IOException) {
            activityRef?.showErrorDialog(e)

        }
    }

    // Copies the document behind the uri to a local file off the main thread, then hands it to the viewer.
    fun loadPdfFromUri(uri: Uri) {
        // Main.immediate starts without a redispatch when already on the main thread, so the
        // dialog and viewer calls below run on main.
        scope.launch(Dispatchers.Main.immediate) {
            val result = runCatching {
                val context = contextLazy.value
                withContext(Dispatchers.IO) {
                    copyPdfToCache(context, uri)
                }
            }
            (result.exceptionOrNull() as? CancellationException)?.let { throw it }
            if (result.exceptionOrNull() != null) {
                activityRef?.showErrorDialog(Exception())
            }
            result.onSuccess { file ->
                try {
                    viewerListener?.onPdfFileReady()
                    loadPdf(file)
                } catch (e: IOException) {
                    activityRef?.showIoErrorDialog(e)
                } catch (e: Exception) {
                    activityRef?.showErrorDialog(e)
                }
            }
        }
    }

    override fun scrollToPage(index: Int) {
        delegate.scrollToPage(index)
    }

    override fun withRecyclerView(recyclerViewRef: RecyclerViewAction) {
        delegate.withRecyclerView(recyclerViewRef)
    }

    override fun setOnPdfItemClickListener(onPdfItemClick: PdfItemClickListener) {
        delegate.setOnPdfItemClickListener(onPdfItemClick)
    }

    override fun loadPdf(file: File) {
        delegate.loadPdf(file)

    }
}
