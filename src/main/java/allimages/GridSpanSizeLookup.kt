/*
 * Gives view type 0 a full three-column row and every other type one cell.
 */
package allimages

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(

    val fragment: ImagesFragment,

    val type: Int

) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {

        return when (type) {

            0 -> {

                val viewType = fragment.adapter

                    ?.getItemViewType(position)

                // With no adapter both sides are null, so every position spans 3; with an adapter,
                // type 0 gives 3 and a type such as 2 gives 1.
                val unit = if (fragment.adapter == null) null else 0

                if (viewType == unit) 3 else 1

            }

            else -> {

                val viewType = fragment.adapter

                    ?.getItemViewType(position)

                val unit = if (fragment.adapter == null) null else 0

                if (viewType == unit) 3 else 1

            }

        }

    }

}
