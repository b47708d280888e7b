/*
 * Holds deferred work for DirectMirroringDiscoveryActivity, where `kind` selects the step. Kind 0
 * reveals the no-data sheet and resumes the animation. Kinds 1 and 2 check connectivity and either
 * hand off to the activity's data or internet handling, or queue kind 3 or 4 on the UI thread.
 * Kinds 3 and 4 restart discovery with an emptied device list, and any other kind closes the
 * dialog and finishes the activity.
 */
package app.discovery

import android.app.Dialog
import app.dialog2.ToggleDialogTask
import app.nordelio.CastUtils
import app.ui.dispatch.DeviceList
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity

class DelayedAction: Runnable {
    val activity:DirectMirroringDiscoveryActivity
    val kind:Int

    constructor(d: DirectMirroringDiscoveryActivity, kind:Int) {
        activity = d
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Reading `value` obtains the no-data sheet, and the toggle task with kind 1 is
                // posted through that dialog's own activity so the UI change runs on its main
                // thread.
                val dialog = activity.noDataBottomSheet.value
                dialog.activity.runOnUiThread(ToggleDialogTask(dialog, 1))
                (activity.binding?.lottieView as LottieAnimationView?)?.setProgress(0.5f)
                (activity.binding?.lottieView as LottieAnimationView?)?.resumeAnimation()
                return
            }
            1 -> {
                // The last branch is reached only when cellular transport is inactive and both
                // isWifiConnected and hasActiveNetwork hold.
                if (CastUtils.isCellularTransportActive(activity))
                    {
                        activity.isDataConnected()
                    }
                    else if (!CastUtils.isWifiConnected(activity) || !CastUtils.hasActiveNetwork(activity))
                    {
                        activity.openInternetDialog()
                    }
                    else if (CastUtils.isWifiConnected(activity))
                    {
                        activity.runOnUiThread(DelayedAction(activity, 3))
                    }
                return
            }
            2 -> {
                // Same decision chain as kind 1, except that on Wi-Fi it queues kind 4, which also
                // dismisses both network bottom sheets.
                if (CastUtils.isCellularTransportActive(activity))
                    {
                        activity.isDataConnected()
                    }
                    else if (!CastUtils.isWifiConnected(activity) || !CastUtils.hasActiveNetwork(activity))
                    {
                        activity.openInternetDialog()
                    }
                    else if (CastUtils.isWifiConnected(activity))
                    {
                        activity.runOnUiThread(DelayedAction(activity, 4))
                    }
                return
            }
            3 -> {
                // Casting starts before the lists are cleared; kind 4 reverses this and clears
                // first.
                activity.viewModel.startCasting()
                activity.deviceList.clear()
                val adapter = activity.deviceAdapter
                if (adapter != null) {
                    val items = adapter.items as DeviceList
                    // The adapter's items are cleared and notified so the screen empties at once,
                    // and then the emptied `deviceList` is posted, with `postValue` delivering it
                    // to observers later on the main thread.
                    items.clear()
                    adapter.notifyDataSetChanged()
                }
                activity.viewModel.devicesLiveData.postValue(activity.deviceList)
                return
            }
            4 -> {
                // Both network sheets are hidden first, because this step runs only after kind 2
                // found Wi-Fi and an active network.
                activity.noInternet_bottom_sheet.dismissSafely()
                activity.noWifi_bottom_sheet.dismissSafely()
                activity.deviceList.clear()
                val adapter = activity.deviceAdapter
                if (adapter != null) {
                    val items = adapter.items as DeviceList
                    items.clear()
                    adapter.notifyDataSetChanged()
                }
                activity.viewModel.devicesLiveData.postValue(activity.deviceList)

                activity.viewModel.startCasting()
                return
            }
            else -> {
                // Any open dialog is dismissed before `finish`, so it does not outlive the
                // activity.
                var d: Dialog? = activity.dialog
                if (d != null) {
                    d.dismiss()
                }
                activity.finish()
                return
            }

        }
    }
}
