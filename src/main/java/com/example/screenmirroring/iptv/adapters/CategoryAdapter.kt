package com.example.screenmirroring.iptv.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.iptv.apimpdels.Category

/**
 * The category chips above the channel grid. The tapped chip is shown selected and its category
 * handed to onItemClick; "All" starts selected when the list has it.
 */
class CategoryAdapter(
    val context: Context,
    val categories: List<Category>,
    val onItemClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    var selectedPosition: Int = categories.indexOfFirst { it.id == "All" }

    class CategoryViewHolder(val chip: TextView) : RecyclerView.ViewHolder(chip) {
        companion object {
            @JvmStatic
            fun handleItemClick(adapter: CategoryAdapter, holder: CategoryViewHolder, view: View?) {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                if (previous in adapter.categories.indices) adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(position)
                adapter.onItemClick(adapter.categories[position])
            }
        }
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val chip = ItemViews.text(parent.context, 14f)
        val horizontal = ItemViews.dp(parent.context, 14)
        val vertical = ItemViews.dp(parent.context, 6)
        chip.setPadding(horizontal, vertical, horizontal, vertical)
        chip.maxLines = 1
        chip.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { marginEnd = ItemViews.dp(parent.context, 6) }
        chip.isClickable = true
        val holder = CategoryViewHolder(chip)
        chip.setOnClickListener { view -> CategoryViewHolder.handleItemClick(this, holder, view) }
        return holder
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val selected = position == selectedPosition
        holder.chip.text = categories[position].name
        holder.chip.isSelected = selected
        holder.chip.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
        holder.chip.background = GradientDrawable().apply {
            cornerRadius = ItemViews.dp(context, 16).toFloat()
            setColor(if (selected) Color.rgb(0x3D, 0x5A, 0xFE) else Color.rgb(0xEE, 0xEE, 0xEE))
        }
    }
}
