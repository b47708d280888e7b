/*
 * Sets span sizes for VideoFragment's three-column grid: a row whose adapter view type is 0 fills
 * all 3 columns, and any other row takes 1. While the adapter is null, both compared values are
 * null, so every position gets 3.
 */
package app.ui.video

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(
    private val fragment: VideoFragment,
    private val mode: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (mode) {
            0 -> {
                // item type 0 takes the whole row
                if (fragment.adapter?.getItemViewType(position) == fragment.adapter?.let { 0 }) {
                    3
                } else 1
            }

            else -> {
                if (fragment.adapter?.getItemViewType(position) == fragment.adapter?.let { 0 }) {
                    3
                } else 1
            }

        }
    }
}
