/*
 * Holds a text-pair row, routes subtitle taps to the adapter with code 7, and stores the subtitle
 * in owner.extra, each new holder overwriting the last.
 */
package app.ui.adapter

import app.databinding.TextPairBinding
import androidx.recyclerview.widget.RecyclerView

class ImageItemHolder(owner: ImagePreviewAdapter, val binding: TextPairBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        binding.subtitle.apply {
            setOnClickListener(DispatchClickListener(owner, 7, this@ImageItemHolder))
            owner.extra = this
        }
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
