/*
 * An atomic list operation that, once it is decided, replaces itself in a node's next link. On
 * success the link points to node and the add is finished. On failure the link points to the saved
 * next. prepare fails the operation when the owner's state is no longer token.
 */
package coroutines

import app.core.TextJoiner
import lockfree.AtomicOperation
import lockfree.ListMarkers
import lockfree.ListNode

class RemoveOnCancel(
    @JvmField val node: ListNode,
    @JvmField val owner: Owner,
    @JvmField val token: Any?
) : AtomicOperation() {
    @JvmField
    var next: ListNode? = null

    override fun complete(affected: Any?, failure: Any?) {
        val affectedNode = affected as ListNode
        val removed = failure == null
        val replace = if (removed) node else next
        if (replace != null) {
            val updater = ListNode.nextUpdater
            // The loop retries only while the link still holds this descriptor; if another thread
            // has already replaced it, the loop exits without writing.
            do {
                if (updater.compareAndSet(affectedNode, this, replace)) {
                    // only the thread whose update went through finishes the add
                    if (removed) node.finishAdd(next!!)
                    return
                }
            } while (updater.get(affectedNode) === this)
        }
    }

    override fun prepare(affected: Any?): TextJoiner? =
        if (owner.currentState() !== token) ListMarkers.conditionFailed else null
}
