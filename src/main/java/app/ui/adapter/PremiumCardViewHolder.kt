/*
 * Card holder for MultiTypeAdapter that reports taps with the item and its adapter position,
 * ignoring taps at position -1.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.databinding.ConfigurableCardBinding

class PremiumCardViewHolder(adapter: MultiTypeAdapter, val binding: ConfigurableCardBinding) :
    RecyclerView.ViewHolder(binding.imageView as MaterialCardView) {
    init {
        itemView.setOnClickListener {
            if (bindingAdapterPosition == -1) return@setOnClickListener
            adapter.onItemClick?.invoke(adapter.items[bindingAdapterPosition], bindingAdapterPosition)
        }
    }

    companion object {
        const val VIEW_TYPE_CARD = 0
    }
}
