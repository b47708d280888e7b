/*
 * Binds one ImageView per page. The page count and every render come from the lazily opened
 * loader, and each bind launches a render under renders and keeps its job in the holder. Binding
 * and recycling cancel that job first, so a reused view never gets the bitmap of its former page.
 */
package pages

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdfrender.PdfPageLoader
import rendering.RenderQuality
import java.io.File

/**
 * One full-width item per page of a local PDF file. Each page is rendered on the dispatcher and shown
 * when ready; a recycled item drops the render it was waiting for.
 */
class PdfPageAdapter(
    val file: File,
    val settings: RenderQuality,
    private val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope
) : RecyclerView.Adapter<PdfPageAdapter.PageHolder>() {

    private val loader by lazy { PdfPageLoader(file, settings, scope) }

    /**
     * Parent of all page renders. As a child of the scope's job it is cancelled with the scope,
     * and one failing render does not cancel the rest.
     */
    private val renders = SupervisorJob(scope.coroutineContext[Job])

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image) {
        var job: Job? = null
    }

    override fun getItemCount(): Int = loader.pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.job?.cancel()
        holder.image.setImageBitmap(null)
        holder.image.contentDescription = "Page ${position + 1}"
        holder.job = scope.launch(renders) {
            // withContext checks for cancellation on return, so a page finished after its holder
            // was rebound is dropped.
            val bitmap = withContext(dispatcher) { loader.renderPage(position) }
            holder.image.setImageBitmap(bitmap)
        }
    }

    override fun onViewRecycled(holder: PageHolder) {
        holder.job?.cancel()
        holder.job = null
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        renders.cancel()
        // Closes the loader only after every render has completed, not while a page is still
        // drawing.
        renders.invokeOnCompletion { loader.close() }
    }
}
