// Stands in for a renamed Firebase internal (events.EventSource): hands each event to its listeners in order.
package events

import java.util.concurrent.CopyOnWriteArrayList

open class EventSource {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun emit(event: Any?) {
        for (listener in listeners) {
            listener.onEvent(event)
        }
    }
}
