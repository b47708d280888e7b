/*
 * Samples the active network's capabilities into a four-flag State and keeps the last value,
 * logging only on change. Callers take a snapshot with currentState and pass it to updateState.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import l2.LogManager

/** Keeps the state of the default network, read again whenever the network callback fires. */
class NetworkStateTracker(context: Context) {
    /** Whether a network is up, validated, metered and not roaming. */
    data class State(val connected: Boolean, val validated: Boolean, val metered: Boolean, val notRoaming: Boolean)

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Volatile, so readers on other threads see the latest write from the callback.
     */
    @Volatile
    var state: State? = null
        private set

    fun currentState(): State {
        // No active network or no capabilities yields an all-false State.
        val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return State(false, false, false, false)
        // metered is NOT_METERED negated.
        return State(
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        )
    }

    fun updateState(newState: State) {
        // Data-class equality compares all four flags. Since state starts null, the first update
        // always logs.
        if (state != newState) {
            state = newState
            LogManager.get().debug(TAG, "Network state changed: $newState")
        }
    }

    companion object {
        const val TAG = "NetworkStateTracker"
    }
}
