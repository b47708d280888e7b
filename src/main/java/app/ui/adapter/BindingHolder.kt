/*
 * Wraps an ImageCardBinding row for NativeAdAdapter; each tap goes to DispatchClickListener kind
 * 1, which debounces and reports a MediaModel.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding

class BindingHolder(val adapter: NativeAdAdapter, val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(DispatchClickListener(adapter, 1, this))
    }
}
