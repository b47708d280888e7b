package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] implementation holding a plain item view.
 *
 * @param owner The [NativeAdAdapter] managing this view holder.
 * @param itemView The [View] associated with this view holder.
 */
class PlainItemHolder(val owner: NativeAdAdapter, itemView: View): RecyclerView.ViewHolder(itemView)
