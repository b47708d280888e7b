// Stands in for a renamed library helper (listeners.IndexedListener): an event listener whose role is set by kind.
package listeners

import events.EventListener

/** Passes each event on to the target when the target listens for events itself. */
class IndexedListener(@JvmField val kind: Int, @JvmField val target: Any?) : EventListener {
    override fun onEvent(event: Any?) {
        (target as? EventListener)?.onEvent(event)
    }
}
