/*
 * Holds one CardAdapter row and attaches a click listener, with code 5 and this holder, once at
 * creation.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBinding

class TitledItemViewHolder(val adapter: CardAdapter, binding: DetailItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val binding: DetailItemBinding = binding

    init {
        itemView.setOnClickListener(DispatchClickListener(adapter, 5, this))
    }

    companion object {
        /**
         * This value matches the type 0 that CardAdapter reports for every row.
         */
        const val defaultType = 0
    }
}
