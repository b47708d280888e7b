package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.model.ListEntry
import app.ui.adapter.ItemDiffCallback

/**
 * Base of the card list adapters: a ListAdapter whose rows are diffed by [callback] when they are
 * [ListEntry] rows, and by equality otherwise (the language cards).
 */
abstract class HowToUseEntryPoint(callback: ItemDiffCallback) : ListAdapter<Any, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is ListEntry && newItem is ListEntry) callback.areItemsTheSame(oldItem, newItem)
            else oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
) {
    /** The row at [position]; public so the rows' click listener can read it. */
    public override fun getItem(position: Int): Any = super.getItem(position)
}
