// Stands in for Kotlin's AbstractList (renamed lists.ItemList): the served read-only list base.
package lists

typealias ItemList<E> = kotlin.collections.AbstractList<E>
