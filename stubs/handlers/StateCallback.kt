// Stands in for Glide's renamed post-API-24 network callback (handlers.StateCallback): reports default-network availability to the holder's listener on the main thread.
package handlers

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import state.StateHolder

class StateCallback(@JvmField val kind: Int, private val holder: StateHolder) : ConnectivityManager.NetworkCallback() {

    /** Told whether the device is connected. */
    fun interface Listener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) = post(true)

    override fun onLost(network: Network) = post(false)

    private fun post(isConnected: Boolean) {
        mainHandler.post { (holder.listener as? Listener)?.onConnectivityChanged(isConnected) }
    }
}
