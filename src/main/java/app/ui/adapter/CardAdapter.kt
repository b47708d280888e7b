/*
 * Shows a list of PermissionItem entries as rows with an icon, a title and a scrolling subtitle.
 * Every position reports view type 0, so onCreateViewHolder builds a TitledItemViewHolder from
 * DetailItemBinding, and onBindViewHolder fills it from the item at that position. Each holder
 * keeps this adapter so binding can reach its Context when loading drawables.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBinding
import app.databinding.TextPairBinding
import app.permission.PermissionItem

class CardAdapter(
    val context: Context,
    val items: List<Any>,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((Any) -> Unit)? = null
    var lastClickTime: Long = 0
    val debounceTime = 750

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row gets type 0, which onCreateViewHolder maps to a TitledItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is TitledItemViewHolder -> {
                // Every entry in items must be a PermissionItem, or this cast throws.
                val item = this.items[i] as PermissionItem
                with(holder.binding) {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.adapter.context,
                            item.icon
                        )
                    )
                    title.text = item.title
                    val c = item.description
                    subtitle.text = c
                    // Selecting the subtitle lets a TextView with marquee ellipsizing scroll long
                    // descriptions, because a marquee only runs while the view is selected.
                    subtitle.isSelected = true
                }
            }

            is PlaceholderViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(viewGroup.context)
        if (i == 0) {
            return TitledItemViewHolder(this, DetailItemBinding.inflate(from, viewGroup, false))
        }
        return PlaceholderViewHolder(TextPairBinding.inflate(from, viewGroup).root)
    }
}
