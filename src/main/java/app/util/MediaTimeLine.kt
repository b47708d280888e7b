package app.util

import handlers.StateCallback

/** The connectivity listener of a [DynamicHolder] monitor: passes each change to the listeners in the holder's set. */
class MediaTimeLine(private val holder: DynamicHolder) : StateCallback.Listener {
    override fun onConnectivityChanged(isConnected: Boolean) {
        val listeners = synchronized(holder) { ArrayList(holder.first as Set<*>) }
        for (listener in listeners) (listener as? StateCallback.Listener)?.onConnectivityChanged(isConnected)
    }
}
