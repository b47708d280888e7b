// Stands in for kotlinx.coroutines' internal LockFreeLinkedListHead (renamed nodes.LinkedHead): the head node of such a list.
package nodes

open class LinkedHead : LinkedNode()
