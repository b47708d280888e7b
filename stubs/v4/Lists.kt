// Stands in for renamed library internals (v4): list entries ordered by key, and a record with a payload.
package v4

open class ListEntry(@JvmField val key: String?)

open class ListItem(@JvmField val key: String?)

open class ListRecord(@JvmField val payload: Any?)
