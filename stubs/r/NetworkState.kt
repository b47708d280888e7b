// Stands in for a renamed Samsung SmartView search internal (r.NetworkState): the active network's info, the BSSID of the Wi-Fi it is on ("" for none) and the
// listener told about remembered TVs.
package r

import android.net.ConnectivityManager
import android.net.NetworkInfo
import l9.NetworkMonitorState

class NetworkState(@JvmField val connectivityManager: ConnectivityManager, @JvmField val listener: NetworkMonitorState) {
    @JvmField
    var info: NetworkInfo? = null

    @JvmField
    var bssid: String? = ""
}
