/*
 * Plain holder for NativeAdAdapter rows, keeping the adapter reference.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FeatureViewHolder(val adapter: NativeAdAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
}
