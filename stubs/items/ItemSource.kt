// Stands in for a renamed element source (items.ItemSource): the elements, each visited with its index.
package items

open class ItemSource(@JvmField val items: List<Item?>) {
    fun forEachItem(visitor: ItemVisitor) {
        items.forEachIndexed { index, item -> visitor.appendItem(index, item) }
    }
}
