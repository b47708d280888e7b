// Stands in for a renamed library internal (q3.KeyedEntry): an entry ordered by its key.
package q3

open class KeyedEntry(@JvmField val key: String)
