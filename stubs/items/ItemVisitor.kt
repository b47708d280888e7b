// Stands in for a renamed element visitor (items.ItemVisitor): called with each element's index.
package items

interface ItemVisitor {
    fun appendItem(i: Int, i2: Item?)
}
