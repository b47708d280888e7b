package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.B0_2

/**
 * A [B0_2] implementation holding a plain item view.
 *
 * @param owner The [NativeAdAdapter] managing this view holder.
 * @param itemView The [View] associated with this view holder.
 */
class PlainItemHolder(val owner: NativeAdAdapter, itemView: View): B0_2(itemView)
