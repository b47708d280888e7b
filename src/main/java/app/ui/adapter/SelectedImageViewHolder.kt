/*
 * Holds one selected-image preview row. Its cancel button sends clicks to a DispatchingLambda
 * built from the adapter, code 1 and this holder.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelviRelDetailEntryPoint
import utils.setClickListener
import app.mirror.dispatch.DispatchingLambda

class SelectedImageViewHolder(adapter: ImagePreviewAdapter, binding: SelviRelDetailEntryPoint) : RecyclerView.ViewHolder(binding.root) {
    val binding: SelviRelDetailEntryPoint

    init {
        this.binding = binding
        // The listener is attached once when the holder is created, not on each bind.
        binding.cancelImgBtn.setClickListener(DispatchingLambda(adapter, 1, this))
    }
}
