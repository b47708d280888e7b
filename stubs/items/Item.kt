// Stands in for a renamed listed element (items.Item).
package items

open class Item(@JvmField val value: Any?)
