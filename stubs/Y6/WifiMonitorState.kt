// Stands in for a renamed Samsung SmartView search internal (Y6.WifiMonitorState): the context and network state a Wi-Fi network callback works on.
package Y6

import android.content.Context
import r.NetworkState

class WifiMonitorState(@JvmField val context: Context, @JvmField val networkState: NetworkState)
