/*
 * Treats two ListEntry items as the same item when their id values are equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.v_2
import app.model.ListEntry

class ItemDiffCallback(val type: Int): v_2<ListEntry>() {
    override fun areItemsTheSame(oldItem: ListEntry, newItem: ListEntry): Boolean {
        return when(type) {
            1 -> oldItem.id == newItem.id
            else -> oldItem.id == newItem.id
        }
    }
}
