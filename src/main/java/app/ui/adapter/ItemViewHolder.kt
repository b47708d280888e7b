/*
 * Card holder for ItemAdapter that forwards taps on the whole card to the adapter's onItemClick.
 */
package app.ui.adapter

import app.databinding.BrowserMirrorBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class ItemViewHolder(
    val adapter: ItemAdapter,
    val binding: BrowserMirrorBinding
) : RecyclerView.ViewHolder(
    when (binding.type) {
        0 -> binding.root as MaterialCardView
        else -> binding.root as MaterialCardView
    }
) {
    init {
        itemView.setOnClickListener {
            val pos = bindingAdapterPosition
            // The position check skips taps on detached rows or rows past the list end; the
            // callback gets only the item id.
            if (pos != RecyclerView.NO_POSITION && pos < adapter.items.size) {
                adapter.onItemClick?.invoke(adapter.items[pos]?.id)
            }
        }
    }

    companion object {
        const val VIEW_TYPE_CARD = 0
    }
}
