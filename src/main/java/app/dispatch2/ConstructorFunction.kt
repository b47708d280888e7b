/*
 * Singleton factory that ignores its NodeOwner argument and returns a new LinkedHead on each call.
 */
package app.dispatch2

import nodes.LinkedHead

object ConstructorFunction : (NodeOwner) -> LinkedHead {
    override fun invoke(it: NodeOwner): LinkedHead = LinkedHead()
}
