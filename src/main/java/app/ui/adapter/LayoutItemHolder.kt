/*
 * Wraps an AdContainerBinding, using the binding's root view as the holder's item view.
 */
package app.ui.adapter

import app.databinding.AdContainerBinding
import androidx.recyclerview.widget.RecyclerView

class LayoutItemHolder(val binding: AdContainerBinding): RecyclerView.ViewHolder(binding.let {
    when(it.variant) {
        0 -> it.root
        else -> it.root
    }
})
