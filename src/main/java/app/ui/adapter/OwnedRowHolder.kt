package app.ui.adapter

import app.databinding.ImageCardBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] implementation for an image card.
 *
 * It sets up the click listener for the entire card.
 *
 * @param owner The [NativeAdAdapter] managing this view holder, used for click handling.
 * @param binding The [ImageCardBinding] instance for this view holder.
 */
class OwnedRowHolder(val owner: NativeAdAdapter, val binding: ImageCardBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        // Wired the same way as OwnedItemHolder, but clicks reach the owner with code 10 instead
        // of 6.
        itemView.setOnClickListener(DispatchClickListener(owner, 10, this@OwnedRowHolder))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
