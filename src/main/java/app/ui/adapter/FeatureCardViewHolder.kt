/*
 * Holds a DetailItemBinding card for NativeAdAdapter; tapping the root passes this holder and the
 * code 3 to DispatchClickListener.
 */
package app.ui.adapter

import app.databinding.DetailItemBinding
import androidx.recyclerview.widget.RecyclerView

class FeatureCardViewHolder(val adapter: NativeAdAdapter, val binding: DetailItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(DispatchClickListener(adapter, 3, this))
    }

    companion object {
        const val VIEW_TYPE_CARD = 0
    }
}
