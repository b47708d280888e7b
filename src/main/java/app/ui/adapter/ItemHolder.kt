/*
 * Bare row holder that keeps its NativeAdAdapter and registers no click listener.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemHolder(val adapter: NativeAdAdapter, itemView: View) : RecyclerView.ViewHolder(itemView){

}
