package app.selvirel.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * An expandable detail row: its root and the arrow icon whose tint [ThemeColorSupplier] resolves
 * against the icon's own context.
 */
class DetailViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    /** The row's views. */
    class Binding(val root: View, val arrowIcon: AppCompatImageView)
}
