/*
 * Orders objects by an integer mode chosen at construction. Mode 0 compares PriorityItem
 * priorities, mode 1 compares the first IntArray element and mode 3 compares MaterialButton state.
 * Mode 4 hands both values to a supplied function. Every other mode, including 2, compares the
 * selected text of each SortableItem with StringOrder. The selector acts as toggle group, function
 * or text selector depending on the mode.
 */
package app.pool

import items.SortableItem
import ordering.StringOrder
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class ElementComparator(
  private val mode: Int,
  private val selector: Any?,
) : Comparator<Any?> {

  override fun compare(left: Any?, right: Any?): Int {
    return when (mode) {
      0 -> {
        val l = left as PriorityItem
        val r = right as PriorityItem
        // The result is the difference of the priorities: priorities 3 and 5 give -2, so the lower
        // priority sorts first.
        l.priority - r.priority
      }
      1 -> {
        val l = left as IntArray
        val r = right as IntArray
        l[0] - r[0]
      }
      3 -> {
        val b1 = left as MaterialButton
        val b2 = right as MaterialButton
        // Ties on checked state fall back to pressed state, with unpressed first, then to child order within
        // the toggle group.
        var result = b1.isChecked.compareTo(b2.isChecked)
        if (result == 0) {
          result = b1.isPressed.compareTo(b2.isPressed)
          if (result == 0) {
            val group = selector as MaterialButtonToggleGroup
            val idx1 = group.indexOfChild(b1)
            val idx2 = group.indexOfChild(b2)
            result = idx1.compareTo(idx2)
          }
        }
        result
      }
      4 -> {
        val cmp = selector as (Any?, Any?) -> Int
        cmp(left, right)
      }
      else -> {
        val a = left as SortableItem
        val b = right as SortableItem

        @Suppress("UNCHECKED_CAST")
        val sel = selector as (SortableItem) -> Any

        // The selector's result is turned into a String, so values of any type are ordered as
        // text.
        val textA = sel(a).toString()
        val textB = sel(b).toString()

        StringOrder.compare(textA, textB)
      }
    }
  }
}
