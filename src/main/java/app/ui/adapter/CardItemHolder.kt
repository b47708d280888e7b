/*
 * Holds one card row's bindings and routes taps on the whole row to the owning adapter via
 * DispatchClickListener, code 8.
 */
package app.ui.adapter

import app.databinding.CardItemBinding
import androidx.recyclerview.widget.RecyclerView

class CardItemHolder(owner: CardListAdapter, val binding: CardItemBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(DispatchClickListener(owner, 8, this))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
