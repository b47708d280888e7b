package b3

import app.network2.MultiNetworkCallback

/**
 * Posted to the main thread by a network callback: tells the callback's target whether the
 * network came up (true) or was lost (false).
 */
class NetworkPostTask(val kind: Int, val callback: MultiNetworkCallback, val connected: Boolean) : Runnable {
    /** Hears connectivity changes on the main thread. */
    fun interface ConnectivityListener {
        fun onConnectivityChanged(connected: Boolean)
    }

    override fun run() {
        (callback.target as ConnectivityListener).onConnectivityChanged(connected)
    }
}
