package app.nordelio
// MIRROR-ONLY SHIM (castui): the network checks of the real CastUtils, copied.
import android.content.Context
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.FragmentActivity
object CastUtils {
    var showFullScreenAdDuringReconnect = false
    fun isWifiDisplayActive(context: Context): Boolean {
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager? ?: return false
        return dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).isNotEmpty()
    }
    fun hasActiveNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
    fun isWifiConnected(activity: FragmentActivity): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val wifiInfo = cm?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return wifiInfo != null && wifiInfo.isConnected()
    }
}
