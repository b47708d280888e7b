package app.ui.adapter

import app.databinding.TextPairBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] implementation for displaying a row.
 *
 * @param owner The [MultiTypeAdapter] managing this view holder, used for click handling.
 * @param binding The [TextPairBinding] instance for this view holder.
 */
class RowItemHolder(owner: MultiTypeAdapter, val binding: TextPairBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        // A click anywhere on the row is sent to the owner with code 9. Like the other holders
        // here, VIEW_TYPE is 0.
        itemView.setOnClickListener(DispatchClickListener(owner, 9, this@RowItemHolder))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
