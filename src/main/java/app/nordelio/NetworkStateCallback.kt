package app.nordelio

import android.net.ConnectivityManager
import android.net.Network

/**
 * Monitors connectivity changes and updates LiveData.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    /** Network connection is available. */
    override fun onAvailable(network: Network) {
        // Network callbacks do not arrive on the main thread, so the value is posted rather than
        // set directly.
        ConnectionState.liveData.postValue(true)
    }

    /** Network connection has been lost. */
    override fun onLost(network: Network) {
        ConnectionState.liveData.postValue(false)
    }
}
