/*
 * Wraps a ZoomableRecyclerView behind PdfViewerControls. loadPdf builds a PdfPageAdapter from the
 * file using the current quality, dispatcher and lifecycle scope, so setDispatcher must be called
 * before loadPdf to take effect. Page clicks from the view are forwarded to the caller's listener,
 * and zoom settings are passed straight through to the view.
 */
package pdfviewer.zoom

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import app.ui.dispatch.CallbackDispatcher
import app.ui.dispatch.RecyclerViewAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import click.PdfItemClickListener
import viewer.PdfViewerCallbacks
import viewer.PdfViewerControls
import rendering.RenderQuality
import pages.PdfPageAdapter

class PdfViewController(
    context: Context,
    scope: LifecycleCoroutineScope
) : PdfViewerControls {

    private val scope: CoroutineScope = scope
    val recyclerView = ZoomableRecyclerView(context)
    private var quality: RenderQuality = RenderQuality.QUALITY_1080
    private var callbacks: PdfViewerCallbacks? = null
    private var dispatcher: CoroutineDispatcher = Dispatchers.Default

    private var pendingPosition: Int = RecyclerView.NO_POSITION
    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        this.dispatcher = dispatcher
    }

    private val scrollHelper = x_2(4, this)


    override fun scrollToPage(position: Int) {
        val adapter = recyclerView.adapter ?: return
        // Out-of-range positions are ignored without error, and so is any position when the
        // adapter is empty.
        if (position !in 0 until adapter.itemCount) return

        val lm = recyclerView.layoutManager ?: return
        lm.scrollToPosition(position)
        return
    }

    override fun withRecyclerView(recyclerViewRef: RecyclerViewAction) {
        recyclerViewRef(recyclerView)
    }


    override fun setOnPdfItemClickListener(onPdfItemClick: PdfItemClickListener){
        // Each click builds a new CallbackDispatcher around the caller's listener and passes it
        // the clicked adapter position.
        val listener: (Int) -> Unit = { CallbackDispatcher(13, onPdfItemClick).invoke(it) }
        recyclerView.setOnItemClickListener(listener)
    }


    override fun loadPdf(file: File) {
        // deleteOnExit only schedules removal when the JVM exits, so the file stays in place while
        // the adapter uses it.
        file.deleteOnExit()

        val adapter = PdfPageAdapter(file, quality,dispatcher,scope)
        recyclerView.adapter = adapter
    }

    fun setMaxZoom(maxZoom: Float){
        recyclerView.setMaxZoom(maxZoom)
    }

    fun setZoomEnabled(isZoomEnabled:Boolean){
        recyclerView.setZoomEnabled(isZoomEnabled)
        // Removing before adding keeps repeated calls from registering scrollHelper twice.
        recyclerView.removeOnScrollListener(scrollHelper)
        recyclerView.addOnScrollListener(scrollHelper)
    }

}
