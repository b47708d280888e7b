/*
 * Routes callbacks from the casting player screen by the kind fixed at construction. Kinds 0 and
 * 3, and any other value except 1 and 2, expect a Boolean and go through setFlag, which picks its
 * work by the same kind, so one instance always does the same job. Kind 1 swaps the controls for
 * the animation and may show the helper fragment. Kind 2 opens the device options, or tears the
 * screen down when no device is set. connectToDevice looks up a discovered device by IP address
 * and starts connecting it through the view model.
 */
package app.casting.callbacks

import android.widget.Toast
import app.ads3.AppPreferences
import com.connectsdk.discovery.DiscoveryManager
import app.nordelio.CastUtils
import app.dialog2.OptionsFragment
import app.runnable.CountdownRunnable
import utils.ViewUtils
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.google.android.gms.internal.measurement.x_2

/**
 * The value cast in invoke must match the kind: every kind except 2 needs a Boolean, kind 2
 * ignores the value, and a wrong type throws ClassCastException.
 */
class CastingActivityHandler(
    private val activity: CastingMediaPlayerActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> setFlag(value as Boolean)
            1 -> { // show the pro dialog once
                if (value as Boolean) {
                    CastUtils.showFullScreenAdDuringReconnect = false
                    activity.binding?.controls?.let { controls ->
                        ViewUtils.hide(controls)
                    }
                    activity.binding?.lottieView?.let { lottieView ->
                        ViewUtils.show(lottieView)
                    }
                    val prefs = AppPreferences.prefs()
                    // A missing preferences store reads as false, so the fragment is shown in that
                    // case; the read value is copied into AppPreferences.proShowed before the
                    // decision.
                    val proShowed = prefs?.getBoolean("isProShowed", false) ?: false
                    AppPreferences.proShowed = proShowed
                    if (!proShowed) {
                        AppPreferences.setAdWatched(true)
                        val fragment = activity.helperLazy.value
                        fragment.show(activity.supportFragmentManager, fragment.tag)
                    }
                }
            }
            2 -> { // open the device options, or close when no device is connected
                // The view model's connectingDevice is the only connection signal used here;
                // connectToDevice sets it and setFlag kind 0 clears it.
                val isDeviceConnected = activity.viewModel.connectingDevice != null
                if (isDeviceConnected) {
                    val options = OptionsFragment(0)
                    if (!options.isShowing) {
                        options.show(activity.supportFragmentManager, options.tag)
                    }
                } else {
                    // Without a device, the player gets the same e0 and S calls as the kind 0
                    // teardown before the activity finishes.
                    Toast.makeText(activity, "No Device Connected", Toast.LENGTH_SHORT).show()
                    activity.player?.e0()
                    activity.player?.S()
                    activity.finish()
                }
            }
            3 -> setFlag(value as Boolean)
            else -> setFlag(value as Boolean)
        }
    }

    /** Connects the discovered TV at [address] as the player's device; says so when none is known. */
    fun connectToDevice(address: String) {
        // Matches by exact IP string over every device DiscoveryManager currently knows; if
        // several share an address, the first one wins.
        val device = DiscoveryManager.getInstance().allDevices.values.firstOrNull { it.ipAddress == address }
        if (device == null) {
            Toast.makeText(activity, "No TV found at $address", Toast.LENGTH_SHORT).show()
            return
        }
        // The device is stored before connect(), so the kind 2 check in invoke already treats it
        // as connected while it is still connecting.
        activity.viewModel.connectingDevice = device
        device.connect()
    }

    /**
     * isChecked is read only by kind 3; kind 0 ignores it, and the remaining kinds restart the
     * controls' countdown.
     */
    fun setFlag(isChecked: Boolean) {
        when (this.kind) {
            0 -> { // disconnect, close the player and ask for a review
                // Teardown order: disconnect the device, call q on the active session, disconnect
                // the launch session's service, clear and reset the view model, call e0 and S on
                // the player, then finish. The review request runs after finish.
                val device = activity.viewModel.connectingDevice
                device?.disconnect()
                val vm = activity.viewModel
                val session = vm.getActiveSession()
                session?.q()
                val launchSession = vm.launchSession
                if (launchSession != null) {
                    launchSession.service?.disconnect()
                }
                vm.connectingDevice = null
                vm.reset()
                activity.viewModel.connectingDevice = null
                activity.player?.e0()
                activity.player?.S()
                activity.finish()
                // Falls back to the activity itself when the application context is null.
                val context = activity.applicationContext ?: activity
                val manager = x_2(A7.d_2(context))
                val request = manager.p()
                request.b(ReviewFlowCompleteListener(manager, activity, 0))
            }
            3 -> {
                if (isChecked) {
                    activity.player?.j()
                } else {
                    activity.player?.k()
                }
            }
            else -> {
                // Acts only while the controls are shown: it stores a new CountdownRunnable(26,
                // activity) and clears showControls, so repeated calls do nothing until the
                // controls are shown again.
                if (activity.showControls) {
                    activity.imageRunnable = CountdownRunnable(26, activity)
                    activity.showControls = false
                }
            }
        }
    }
}
