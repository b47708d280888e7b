// Stands in for a renamed kotlinx.coroutines internal (lockfree.ListNode): a node of a lock-free doubly linked list.
package lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class ListNode {
    /** The next node, or an operation in progress on this link. */
    @Volatile
    @JvmField
    var _next: Any? = this

    @Volatile
    @JvmField
    var _prev: ListNode = this

    /** After this node was linked in before [next], points next back at it. */
    fun finishAdd(next: ListNode) {
        while (true) {
            val old = next._prev
            if (prevUpdater.compareAndSet(next, old, this)) {
                return
            }
        }
    }

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<ListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, Any::class.java, "_next")

        private val prevUpdater: AtomicReferenceFieldUpdater<ListNode, ListNode> =
            AtomicReferenceFieldUpdater.newUpdater(ListNode::class.java, ListNode::class.java, "_prev")
    }
}
