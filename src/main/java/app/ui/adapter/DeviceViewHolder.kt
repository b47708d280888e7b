/*
 * Holds one DetailItemBinding row for MultiTypeAdapter, which reads the adapter's extra field as a
 * Context when binding icons.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBinding

public class DeviceViewHolder(adapter: MultiTypeAdapter, binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)  {
    val adapter: MultiTypeAdapter
    val binding: DetailItemBinding

    init {
        this.adapter = adapter
        this.binding = binding
    }
}
