// Stands in for a renamed element source (items.ItemSource): the elements.
package items

open class ItemSource(@JvmField val items: List<Item?>)
