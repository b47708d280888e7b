// Stands in for a renamed Firebase internal (events.EventListener): hears the events of an EventSource.
package events

fun interface EventListener {
    fun onEvent(event: Any?)
}
