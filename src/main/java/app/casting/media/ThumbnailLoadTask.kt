package app.casting.media

import android.view.View
import app.media.model.MediaItem
import app.ui.OptionsAdapter
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the thumbnail of the cast remote's playlist row [holder] (the item at its position in the
 * adapter's list) off the main thread and hands it to ThumbnailLoadCallback; a failed load only hides
 * the progress.
 */
class ThumbnailLoadTask(
    private val adapter: OptionsAdapter,
    private val holder: ThumbnailViewHolder,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = (adapter.items as ArrayList<*>).getOrNull(holder.bindingAdapterPosition) as? MediaItem
        val drawable = item?.let {
            withContext(Dispatchers.IO) {
                try {
                    Glide.with(holder.thumbnail).load(it.thumbnail).submit(320, 320).get()
                } catch (e: Exception) {
                    null
                }
            }
        }
        if (drawable == null) {
            holder.progress.visibility = View.GONE
            return
        }
        ThumbnailLoadCallback(holder, adapter).showThumbnail(drawable)
    }
}
