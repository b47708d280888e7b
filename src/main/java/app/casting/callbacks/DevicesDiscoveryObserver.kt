/*
 * Reacts to events on the device discovery screen, with the kind fixed at construction choosing
 * the handling. Kind 0 connects a selected device behind a full-screen waiting dialog. Kind 1
 * pushes a found-device list into the adapter, then either cancels the retry runnable or schedules
 * it again. Kind 2 starts a search or closes the screen. Kinds 3 and above pass a nullable Boolean
 * network flag to the second invoke, where kind 3 starts or stops the discovery manager and higher
 * kinds start or stop the media router.
 */
package app.casting.callbacks

import Da.F_2
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import app.cast.ConnectionStatus
import app.cast.DeviceInfo
import app.cast.DeviceInfoConnectSdk
import app.task.BackgroundRunnable
import app.ui.dispatch.DeviceList
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.tvcasting.R
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity

class DevicesDiscoveryObserver(
    private val activity: DevicesDiscoveryActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val d = activity
        when (kind) {
            0 -> { // onDeviceSelected
                // Only Connect SDK–backed device infos are handled; any other DeviceInfo is
                // ignored with no feedback.
                val info = value as DeviceInfo
                if (info is DeviceInfoConnectSdk) {
                    val i = info.device
                    if (i != null) {
                        val loadingDialog = Dialog(d)
                        try {
                            // A transparent background, the no-title window feature (1) and
                            // setLayout(-1, -1), which is MATCH_PARENT both ways, let the dialog
                            // layout fill the screen. Failures of the window calls are swallowed
                            // so the dialog still shows.
                            loadingDialog.window?.setBackgroundDrawable(ColorDrawable(0))
                        } catch (e: Exception) {
                        }
                        loadingDialog.requestWindowFeature(1)
                        loadingDialog.setContentView(R.layout.dialog_connecting)
                        try {
                            loadingDialog.window?.setLayout(-1, -1)
                        } catch (e2: Exception) {
                        }
                        val lottieView = loadingDialog.findViewById<LottieAnimationView>(R.id.lottie_view)
                        val connectingText = loadingDialog.findViewById<TextView>(R.id.connectingText)
                        val handler = Handler(Looper.getMainLooper())
                        // After 3000 ms, BackgroundRunnable kind 1 receives the dialog, its two
                        // views and the device. Because the dialog cannot be cancelled, it stays
                        // up at least until that runs.
                        handler.postDelayed(
                            BackgroundRunnable(lottieView, connectingText, d, loadingDialog, i, 1),
                            3000L
                        )
                        loadingDialog.setCancelable(false)
                        loadingDialog.setCanceledOnTouchOutside(false)
                        loadingDialog.show()
                    } else {
                        Toast.makeText(d, d.getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> { // show found devices, retry discovery on Wi-Fi when none are found
                val list = value as DeviceList?
                val discoveryState = d.viewModel.status.w0() as ConnectionStatus
                // Lists are applied only while the status's ordinal is 0, the first
                // ConnectionStatus constant; in any other state the list is dropped.
                if (discoveryState.ordinal == 0) {
                    // A null list reaching this branch throws at the !!.
                    F_2.t(list!!)
                    if (d.adapter != null) {
                        d.adapter!!.setDevices(list)
                    }
                    // Any found device ends the search: the helper dialog is dismissed and pending
                    // discoveryRunnable posts are removed from the handler.
                    if (list.size > 0) {
                        val helper = d.discoveryHelper.value
                        helper.dismissSafely()
                        val runnable = d.discoveryRunnable
                        if (runnable != null) {
                            d.handler.removeCallbacks(runnable)
                        }
                    } else {
                        // With no devices, discoveryRunnable is posted again after 10000 ms, but
                        // only when the Wi-Fi network (type 1) reports connected; otherwise no
                        // retry is scheduled.
                        val cm = d.getSystemService("connectivity") as ConnectivityManager?
                        if (cm != null) {
                            val info = cm.getNetworkInfo(1)
                            if (info != null && info.isConnected) {
                                val runnable2 = d.discoveryRunnable
                                if (runnable2 != null) {
                                    d.handler.postDelayed(runnable2, 10000L)
                                }
                            }
                        }
                    }
                }
            }
            2 -> { // start discovery or close the screen
                if (value as Boolean) {
                    d.startSearch()
                } else {
                    d.finish()
                }
            }
            // Kinds 3 and above cast the value to a nullable Boolean and hand it to the overload
            // below.
            3 -> invoke(value as Boolean?)
            else -> invoke(value as Boolean?)
        }
    }

    /**
     * Only true counts as available; null and false take the stop path. Kind 3 logs only on loss,
     * while the other kinds log their status either way under the NetworkStatus tag.
     */
    fun invoke(networkAvailable: Boolean?) {
        val d = activity
        when (kind) {
            3 -> {
                if (networkAvailable == true) {
                    d.discoveryManager.start()
                } else {
                    d.discoveryManager.stop()
                    Log.d("NetworkStatus", "Wi-Fi connection lost")
                }
            }
            else -> {
                val status: String
                if (networkAvailable == true) {
                    d.mediaRouter.start()
                    status = "Connected to Mobile Data"
                } else {
                    d.mediaRouter.stop()
                    status = "Mobile Data connection lost"
                }
                Log.d("NetworkStatus", status)
            }
        }
    }
}
