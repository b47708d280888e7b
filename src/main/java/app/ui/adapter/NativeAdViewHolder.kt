/*
 * Holds ItemAdapter's native-ad row; the adapter reference supplies the NativeAd.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NativeAdViewHolder(
    val adapter: ItemAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView)
