package app.ui.adapter

import app.databinding.ImageCardBinding
import androidx.recyclerview.widget.B0_2

class OwnedItemHolder(val owner: NativeAdAdapter, val binding: ImageCardBinding): B0_2(binding.root) {
    init {
        // A click anywhere on the card is sent to the owner with code 6.
        itemView.setOnClickListener(DispatchClickListener(owner, 6, this))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
