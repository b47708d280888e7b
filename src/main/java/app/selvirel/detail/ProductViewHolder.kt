/*
 * Holds one TextPairBinding row plus status colors that are resolved from the row's context on
 * first use and then cached for the life of the holder.
 */
package app.selvirel.detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding
import com.example.screenmirroring.R
import compat.ColorResolver

class ProductViewHolder(
    val binding: TextPairBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val pendingColor: Lazy<Int> =
        lazy { ColorResolver.getColor(binding.root.context, R.color.status_pending_color) }
    val doneColor: Lazy<Int> =
        lazy { ColorResolver.getColor(binding.root.context, R.color.plan_selected_stroke) }
    val errorColor: Lazy<Int> =
        lazy { ColorResolver.getColor(binding.root.context, R.color.status_pending_color) }
}
