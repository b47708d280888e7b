package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.B0_2

/**
 * Holds only the view and its owner. No click listener is attached.
 */
class PlainViewHolder(val owner: NativeAdAdapter, itemView: View): B0_2(itemView)
