/*
 * Acts as a one-argument callback for DirectMirroringDiscoveryActivity, where `kind` picks the
 * behaviour. The generic `invoke` dispatches on it. Kind 0 connects to a tapped device, and kind 1
 * loads a discovery result into the adapter and manages the no-data timeout. Kinds 3 and 4 take a
 * nullable connectivity flag that toggles the no-internet or no-Wi-Fi bottom sheet. Kind 2 and
 * every other kind take a non-null flag that either refreshes or finishes the activity, or
 * schedules a delayed dialog update.
 */
package app.discovery

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import app.cast.ConnectSdkDevice
import app.cast.DeviceInfo
import app.tasks.DispatchRunnable
import app.tvcast.ConnectionMode
import app.tvcast.SamsungDevice
import app.ui.dispatch.DeviceList
import app.util.ListUtils
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.chromecast.R
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import kotlin.jvm.internal.Lambda

class ActivityCallback: Lambda<Any>, (Any?) -> Any {
    val activity:DirectMirroringDiscoveryActivity
    val kind:Int

    constructor(d: DirectMirroringDiscoveryActivity, kind:Int): super(1) {
        activity = d
        this.kind = kind
    }

    /**
     * Reached from kinds 3 and 4, where a null flag counts as not connected. Kind 4 inverts the
     * sheet logic: a true flag means mobile data is active, so the no-Wi-Fi sheet is shown.
     */
    fun invoke(connected: Boolean?) {
        when (kind) {
            3 ->
                if (connected == true) {
                    activity.noInternet_bottom_sheet.dismissSafely()
                }
                else {
                    activity.noInternet_bottom_sheet.showSafely()
                    Log.d("NetworkStatus", "Wi-Fi connection lost")
                }

            else ->
                if (connected == true) {
                    activity.noWifi_bottom_sheet.showSafely()
                    Log.d("NetworkStatus", "Connected to Mobile Data")
                }
                else {
                    activity.noWifi_bottom_sheet.dismissSafely()
                    Log.d("NetworkStatus", "Mobile Data connection lost")
                }

        }
    }

    /**
     * Reached from kind 2 and any kind above 4; a null argument would fail in the cast in the
     * generic `invoke` before this point.
     */
    fun invoke(connected: Boolean) {
        when (kind) {
            2 ->
                if (connected) {
                    activity.refresh()
                }
                else {
                    activity.finish()
                }

            else ->
                if (connected) {
                    val iconView: LottieAnimationView? =
                        activity.dialog?.findViewById(R.id.img_animation)
                    val messageTextView: TextView? =
                        activity.dialog?.findViewById(R.id.tv_message)

                    // Posting to a Handler on the main looper runs DispatchRunnable on the UI
                    // thread 3000 ms later, whatever thread delivered the flag. When the flag is
                    // false, non-2 kinds do nothing.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DispatchRunnable(
                            iconView,
                            messageTextView,
                            activity,
                            19
                        ), 3000
                    ) // Wait 3 seconds
                }

        }
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val device = p1 as DeviceInfo
                // Only ConnectSdkDevice and SamsungDevice entries start a connection; any other
                // DeviceInfo is ignored.
                if (device is ConnectSdkDevice || device is SamsungDevice) {
                    DirectMirroringDiscoveryActivity.connectDevice(activity, device)
                }
            }
            1 -> {
                // The result is applied only while the connection state equals
                // `ConnectionMode.invalidLabel`; otherwise it is dropped. A null list in that
                // state throws at the `!!` below.
                val discoveredDevices = p1 as DeviceList?
                if (activity.connectionState.value == ConnectionMode.invalidLabel){
                    // Reorders the list in place, then copies it element by element into the
                    // adapter's own list, so the adapter never shares the incoming list instance.
                    ListUtils.reorder(discoveredDevices!!)
                    val adapter = activity.deviceAdapter
                    if (adapter != null) {
                        val items = adapter.items as DeviceList
                        items.clear()
                        for(support in discoveredDevices){
                            items.add(support as DeviceInfo)
                        }
                        adapter.notifyDataSetChanged()
                    }

                    val handler = activity.handler
                    // A non-empty result hides the no-data sheet and cancels any pending timeout.
                    // An empty result reposts the timeout for 10 s later, but only if the active
                    // network reports Wi-Fi or cellular transport.
                    if (discoveredDevices.size>0){
                        activity.noDataBottomSheet.value.dismissSafely()
                        activity.timeoutRunnable?.let { handler.removeCallbacks(it) }
                    } else {
                        // Retry later only while Wi-Fi or cellular is available
                        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork

                        activeNetwork?.let { network ->
                            val capabilities = connectivityManager.getNetworkCapabilities(network)
                            if (capabilities != null) {
                                when {
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                                        activity.timeoutRunnable?.let { handler.postDelayed(it, 10000) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kinds 3 and 4 cast to a nullable Boolean and kind 2 and the rest to a non-null one,
            // which selects the matching overload above.
            2 -> invoke(p1 as Boolean)
            3 -> invoke(p1 as Boolean?)
            4 -> invoke(p1 as Boolean?)
            else -> invoke(p1 as Boolean)
        }
        return Unit
    }

}
