package app.network2
// MIRROR-ONLY SHIM (castui): kind 4 of the real MultiNetworkCallback.
import android.net.ConnectivityManager
import android.net.Network
import app.casting.callbacks.DevicesDiscoveryRunnable
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
class MultiNetworkCallback(val kind: Int, val target: Any) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val activity = target as DevicesDiscoveryActivity
        activity.runOnUiThread(DevicesDiscoveryRunnable(activity, 1))
    }
}
