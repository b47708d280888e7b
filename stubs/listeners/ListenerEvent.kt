// Stands in for a renamed listener event (listeners.ListenerEvent): what happened (kind) and its value.
package listeners

class ListenerEvent(@JvmField val kind: Int, @JvmField val value: Any?)
