package allimages

import app.ui.adapter.NativeAdAdapter

/**
 * The index in the adapter's items of the row at [position]. Every row of NativeAdAdapter is an
 * item (getItemCount is items.size, no ad rows), so the two are the same.
 */
fun NativeAdAdapter.getPositionAsPerList(position: Int): Int = position
