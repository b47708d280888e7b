package app.ui.adapter

import app.databinding.AdContainerBinding
import androidx.recyclerview.widget.B0_2

/**
 * The item view is the binding's root whatever the variant.
 */
class LayoutItemHolder(val binding: AdContainerBinding): B0_2(binding.let {
    when(it.variant) {
        0 -> it.root
        else -> it.root
    }
})
