/*
 * Runs discovery steps for the devices discovery screen, chosen by the kind fixed at construction.
 * Kinds 1 and 2 check the Wi-Fi display and Wi-Fi state through CastUtils. They then show devices,
 * hide them, or set SEARCHING and post a new DevicesDiscoveryRunnable of kind 3, 4 or 5 to the UI
 * thread. Kinds 3 and 5 reset the event queue, device list and adapter, post the empty list and
 * start discovery in the view model. Kind 5 also posts kind 6, which, like 4, starts the discovery
 * manager and stops the media router.
 */
package app.casting.callbacks

import app.cast.ConnectionStatus
import app.nordelio.CastUtils
import app.dialog2.DiscoveryHelperRunnable
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity

class DevicesDiscoveryRunnable(
    private val activity: DevicesDiscoveryActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        val d = activity
        when (kind) {
            0 -> { // run the helper's UI task and replay the animation
                // A destroyed activity is skipped, so the helper and the animation are not touched
                // after teardown.
                if (d.isDestroyed()) return
                val helper = d.discoveryHelper.value
                helper.activity.runOnUiThread(DiscoveryHelperRunnable(helper, 1))
                // The animation resumes from its midpoint (progress 0.5), not from the start.
                d.binding?.lottieView?.setProgress(0.5f)
                d.binding?.lottieView?.resumeAnimation()
            }
            1 -> { // startDiscoveryIfWifiConnected
                // An active Wi-Fi display comes first: devices are shown without checking the
                // Wi-Fi state.
                if (CastUtils.isWifiDisplayActive(d)) {
                    d.showDevices()
                } else {
                    if (CastUtils.isWifiConnected(d)) {
                        if (CastUtils.isWifiConnected(d)) {
                            // When Wi-Fi is connected, kind 4 runs on the UI thread and this step
                            // returns before devices are hidden.
                            d.runOnUiThread(DevicesDiscoveryRunnable(d, 4))
                            return
                        }
                        if (CastUtils.hasActiveNetwork(d)) {
                            // Double-check the Wi-Fi status before starting discovery
                            if (!CastUtils.isWifiConnected(d)) {
                                return
                            }
                            d.viewModel.setStatus(ConnectionStatus.SEARCHING)
                            d.runOnUiThread(DevicesDiscoveryRunnable(d, 5))
                            return
                        }
                    }
                    d.hideDevices()
                }
            }
            2 -> { // startDiscoveryIfConnected
                if (CastUtils.isWifiDisplayActive(d)) {
                    d.showDevices()
                } else if (!CastUtils.isWifiConnected(d) || !CastUtils.hasActiveNetwork(d)) {
                    d.hideDevices()
                } else if (CastUtils.isWifiConnected(d)) {
                    d.viewModel.setStatus(ConnectionStatus.SEARCHING)
                    d.runOnUiThread(DevicesDiscoveryRunnable(d, 3))
                }
            }
            3 -> { // startDiscovery (UI path)
                val vm = d.viewModel
                // Clearing comes before posting the list and starting discovery, so observers get
                // the emptied list and no earlier device stays in the adapter.
                vm.eventQueue.clear()
                d.deviceList.clear()
                if (d.adapter != null) {
                    d.adapter!!.clearDevices()
                }
                val live = vm.errorEvents
                live.postValue(d.deviceList)
                vm.startDiscovery()
            }
            4 -> {
                d.discoveryManager.start()
                d.mediaRouter.stop()
            }
            5 -> { // startDiscovery via Wi-Fi
                d.runOnUiThread(DevicesDiscoveryRunnable(d, 6))
                val vm2 = d.viewModel
                vm2.eventQueue.clear()
                d.deviceList.clear()
                if (d.adapter != null) {
                    d.adapter!!.clearDevices()
                }
                val live = vm2.errorEvents
                live.postValue(d.deviceList)
                vm2.startDiscovery()
            }
            else -> {
                d.discoveryManager.start()
                d.mediaRouter.stop()
            }
        }
    }
}
