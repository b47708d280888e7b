/*
 * Wraps an item view together with the NativeAdAdapter that owns it.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder(val owner: NativeAdAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
}
