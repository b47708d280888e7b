package app.selvirel.detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding
import compat.ColorResolver

class ProductViewHolder(
    val binding: TextPairBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each color is resolved once per holder on first use and then reused; pending and error read
     * the same resource.
     */
    val pendingColor: Lazy<Int> =
        lazy { ColorResolver.getColor(binding.root.context, 2131099811) }
    val doneColor: Lazy<Int> =
        lazy { ColorResolver.getColor(binding.root.context, 2131100248) }
    val errorColor: Lazy<Int> =
        lazy { ColorResolver.getColor(binding.root.context, 2131099811) }
}
