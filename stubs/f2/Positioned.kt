// Stands in for renamed library internals (f2): an item with a position, and child layout params that can pin a view.
package f2

import android.view.ViewGroup

open class PositionedItem(@JvmField var position: Int)

open class ChildLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField var pinned: Boolean = false
    @JvmField var position: Int = 0
}
