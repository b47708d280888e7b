/*
 * Wraps a BrowserMirrorBinding app card for AppListAdapter; its root must be a MaterialCardView
 * whatever binding.type holds.
 */
package app.ui.adapter

import app.databinding.BrowserMirrorBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class AppCardViewHolder(val binding: BrowserMirrorBinding) :
    RecyclerView.ViewHolder(
        when (binding.type) {
            0 -> binding.root as MaterialCardView
            else -> binding.root as MaterialCardView
        }
    )
