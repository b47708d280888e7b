// Stands in for a renamed library internal (A4.ConnectionMonitor): passes every network change on to its callback.
package A4

import android.net.Network

class ConnectionMonitor(@JvmField val callback: Callback) {
    interface Callback {
        fun onNetworkChanged(network: Network)
    }
}
