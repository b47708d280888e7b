// Stands in for kotlinx.coroutines' internal LockFreeLinkedListNode (renamed nodes.LinkedNode): the base of list nodes such as handler wrappers.
package nodes

open class LinkedNode
