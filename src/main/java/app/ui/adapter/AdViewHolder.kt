/*
 * Holds a native ad row for AppListAdapter, keeping the adapter for binding.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdViewHolder(
    val adapter: AppListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView)
