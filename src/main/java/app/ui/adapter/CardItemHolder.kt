package app.ui.adapter

import app.databinding.CardItemBinding
import androidx.recyclerview.widget.B0_2

class CardItemHolder(owner: CardListAdapter, val binding: CardItemBinding): B0_2(binding.root) {
    init {
        // A click anywhere on the card is sent to the owner with code 8.
        itemView.setOnClickListener(DispatchClickListener(owner, 8, this))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
