/*
 * Wraps a BrowserMirrorBinding row for NativeAdAdapter; each tap goes to DispatchClickListener
 * kind 0, which reports the row's AlbumModel id.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrowserMirrorBinding

class CardHolder(val adapter: NativeAdAdapter, val binding: BrowserMirrorBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(DispatchClickListener(adapter, 0, this))
    }
}
