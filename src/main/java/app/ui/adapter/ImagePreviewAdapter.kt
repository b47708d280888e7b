/*
 * Shows images in one of two modes, fixed by the constructor chosen. The Context constructor sets
 * viewType 0, which gives SelectedImageViewHolder rows of PreviewItem sized from the screen. The
 * list constructor sets viewType 1, which gives ImageItemHolder rows of MediaItem drawn in a
 * SubsamplingScaleImageView. Creation goes by the adapter's viewType, and binding goes by the
 * holder's class.
 */
package app.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelviRelDetailEntryPoint
import app.databinding.TextPairBinding
import utils.hide
import app.media.MediaItem
import app.model.PreviewItem
import UriImageSource.UriImageSource

class ImagePreviewAdapter private constructor(val viewType: Int, val list: List<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
    var extra: Any? = null
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Only this constructor sets context, and it is the only way to get viewType 0, whose bind
     * path dereferences context.
     */
    constructor(context: Context, items: ArrayList<*>) : this(0, items) {
        this.context = context
    }

    /**
     * Mode 1 never reads context, so it may stay null here.
     */
    constructor(items: List<Any?>) : this(1, items)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The match is on the exact runtime class, so any holder that is not an ImageItemHolder
        // takes the else branch.
        when (holder.javaClass) {
            ImageItemHolder::class.java -> {
                val h = holder as ImageItemHolder
                // Null entries are skipped. Errors from loading the URI are caught and printed, so
                // one bad image does not stop binding.
                val image = list[i] as MediaItem?

                if (image!=null){
                    try {
                        val uri = image.uri
                        if (uri != null) {
                            ((h.binding.subtitle as com.example.screenmirroring.ui.activities.images.subscaleview.SubsamplingScaleImageView)).setImage(UriImageSource(uri))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            }

            else -> {
                val viewHolder = holder as SelectedImageViewHolder
                // Only SelectedImageViewHolder reaches this branch, and it exists only in viewType
                // 0, where the constructor has set context.
                val displayMetrics = this.context!!.resources.displayMetrics
                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels
                val layoutParams = viewHolder.itemView.layoutParams
                // Each row's size comes from the screen size. For example, on a 1080×1920 screen
                // the height is 1920×0.125 = 240 px and the width is 1080×0.165 = 178.2, which
                // truncates to 178 px.
                layoutParams.height = (height.toDouble() * 0.125).toInt()
                layoutParams.width = (width.toDouble() * 0.165).toInt()
                val item = list[i] as PreviewItem

                viewHolder.binding.previewImage.setImageURI(Uri.parse(item.uri))
                // The add icon is hidden on every bind, so preview rows show only the image.
                viewHolder.binding.addIcon.hide()

            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The per-position type i is ignored, so every row in an adapter shares the layout chosen
        // at construction.
        return when (viewType) {
            0 -> SelectedImageViewHolder(
                this,
                SelviRelDetailEntryPoint.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
            )

            else -> ImageItemHolder(
                this,
                TextPairBinding.inflateImagePage(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup
                )
            )
        }
    }
}
