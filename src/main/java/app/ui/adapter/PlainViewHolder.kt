/*
 * Holds an arbitrary item view together with its owning NativeAdAdapter.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(val owner: NativeAdAdapter, itemView: View): RecyclerView.ViewHolder(itemView)
