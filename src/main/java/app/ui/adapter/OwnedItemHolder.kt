/*
 * Holds an image card row and routes taps on the whole card to the owning NativeAdAdapter with
 * code 6.
 */
package app.ui.adapter

import app.databinding.ImageCardBinding
import androidx.recyclerview.widget.RecyclerView

class OwnedItemHolder(val owner: NativeAdAdapter, val binding: ImageCardBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(DispatchClickListener(owner, 6, this))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
