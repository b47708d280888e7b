/*
 * Drives MirrorFragment's connect button from connection states and clicks, as BrowserUiLambda
 * does. In addition, it starts content on the selected TV when a new mirroring state arrives.
 * Connect SDK devices are chosen by a substring of their name. Chromecast and DLNA open a web app,
 * whose WebAppLaunchListener goes on to connect and send browserUrl. webOS TV opens browserUrl in
 * its browser. A SamsungDevice with a URL gets a TaskRunnable posted to the main thread three
 * seconds later. The start click also differs: a purchaser with no selected device is taken to
 * discovery.
 */
package app.selvirel.detail

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import com.example.screenmirroring.R
import app.devices.ConnectSdkDevices
import app.tvcast.SamsungDevice
import app.service.BrowserStartAction
import app.service.BrowserStopAction
import app.ads3.PurchaseManager
import app.util2.TaskRunnable
import app.cast.ConnectedState
import app.cast.ConnectState
import utils.ViewUtils
import compat.ColorResolver as PermissionChecker
import compat.ColorResolver
import kotlin.text.Regex

class MirrorUiLambda(
    private val fragment: MirrorFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onClick(arg as View)
            1 -> onClick(arg as View)
            else -> {
                val conState = arg as ConnectState
                val fragment = fragment
                // Non-connected and duplicate states are skipped, so the device launch below runs
                // once per distinct mirroring state, not on every emission. A duplicate still styles
                // a button that does not show it yet.
                if (conState is ConnectedState && (fragment.lastState != conState || fragment.binding.btnConnect.tag != conState)) {
                    val btnConnectedLol = fragment.binding.btnConnect
                    btnConnectedLol.text = if (conState.isMirroring) fragment.getString(R.string.connected_btn_title2) else fragment.getString(R.string.connected_btn_title)
                    val btnState = fragment.binding.btnConnect
                    btnState.visibility = View.VISIBLE
                    // Disabled while disconnected, so the button takes no clicks until a connected
                    // state arrives.
                    btnState.isEnabled = !conState.isDisconnected
                    if (conState.isDisconnected) {
                        fragment.binding.btnConnect.setTextColor(ColorResolver.getColor(fragment.requireContext(), R.color.white))
                        btnState.backgroundTintList = PermissionChecker.getColorStateList(fragment.requireContext(), R.color.disconnectColor)
                    } else {
                        fragment.binding.btnConnect.setTextColor(ColorResolver.getColor(fragment.requireContext(), R.color.white))
                        btnState.backgroundTintList = PermissionChecker.getColorStateList(fragment.requireContext(), R.color.connectedColor)
                    }
                    fragment.binding.btnConnect.backgroundTintList = btnState.backgroundTintList
                    // Mirroring binds the kind 0 stop handler with 700L, and otherwise the kind 1
                    // start handler is bound with 1000L. The chosen text also becomes the
                    // contentDescription.
                    if (conState.isMirroring) {
                        ViewUtils.setOnDebouncedClickListener(btnState, 700L, MirrorUiLambda(fragment, 0))
                        fragment.getString(R.string.connected_btn_title2)
                    } else {
                        ViewUtils.setOnDebouncedClickListener(btnState, 1000L, MirrorUiLambda(fragment, 1))
                        fragment.getString(R.string.connected_btn_title)
                    }.let { btnState.contentDescription = it }
                    // Once mirroring starts, open the mirror page on the selected TV
                    if (conState.isMirroring && fragment.lastState != conState && fragment.connectViewModel.selectedDevice != null) {
                        val device = fragment.connectViewModel.selectedDevice
                        if (device is ConnectSdkDevices) {
                            // Names are tested in order and the first match wins, so a name
                            // containing both Chromecast and DLNA takes the Chromecast branch. A
                            // name matching none of them launches nothing. name!! throws if the
                            // device has no name.
                            if (Regex("Chromecast").containsMatchIn(fragment.connectViewModel.selectedDevice!!.name!!)) {
                                val device = (fragment.connectViewModel.selectedDevice as ConnectSdkDevices).device
                                // Because of the safe calls, a device without a web app launcher
                                // launches nothing and no listener runs.
                                device?.webAppLauncher?.launchWebApp("YOUR_CAST_APP_ID", WebAppLaunchListener(fragment, MirroringScreenActivity.browserUrl))
                            } else if (Regex("webOS TV").containsMatchIn(fragment.connectViewModel.selectedDevice!!.name!!)) {
                                val device = (fragment.connectViewModel.selectedDevice as ConnectSdkDevices).device
                                // webOS opens browserUrl directly, and BrowserLaunchListener then
                                // stores the LaunchSession.
                                device?.launcher?.launchBrowser(MirroringScreenActivity.browserUrl, BrowserLaunchListener(fragment))
                            } else if (Regex(
                                    "DLNA"
                                ).containsMatchIn(
                                    fragment.connectViewModel.selectedDevice!!.name!!)) {
                                (fragment.connectViewModel.selectedDevice as ConnectSdkDevices).device?.webAppLauncher?.launchWebApp(
                                    "YOUR_CAST_APP_ID",
                                    WebAppLaunchListener(
                                        fragment,
                                        MirroringScreenActivity.browserUrl
                                    )
                                )
                            }
                        } else if (device is SamsungDevice) {
                            // A null url skips the post. Otherwise the runnable, holding this
                            // fragment, runs on the main looper 3000 ms later.
                            device.url?.let { url ->
                                Handler(Looper.getMainLooper()).postDelayed(
                                    TaskRunnable(
                                        fragment,
                                        25,
                                        url
                                    ), 3000L
                                )
                            }
                        }
                    }
                    // Must come after the launch check, which compares against the previous
                    // lastState. Updating it first would make every state look like a duplicate,
                    // and nothing would launch.
                    fragment.lastState = conState
                    btnState.tag = conState
                }
            }
        }
    }

    private fun onClick(view: View) {
        when (kind) {
            0 -> {
                ViewUtils.logEvent(fragment.requireContext(), "browser_btn_stop")
                // hostActivity!! throws if the fragment has no host activity when the click
                // arrives.
                BrowserStopAction.action.send(fragment.hostActivity!!)
                return
            }

            else -> {
                ViewUtils.logEvent(fragment.requireContext(), "browser_btn_start")
                // True when there is neither a subscription nor a lifetime purchase, which opens
                // the premium screen. Only a purchaser with a selected device gets the start
                // action.
                val shouldBypassPremium = !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime
                if (shouldBypassPremium) {
                    ViewUtils.launchActivity(
                        fragment.requireActivity(),
                        Intent(fragment.requireActivity(), PremiumScreen2Activity::class.java)
                    )
                } else if (fragment.connectViewModel.selectedDevice != null) {
                    BrowserStartAction.action.send(fragment.hostActivity!!)
                    return
                } else {
                    // A purchaser with no selected device is sent to the discovery screen to pick
                    // one.
                    fragment.requireActivity().startActivity(
                        Intent(
                            fragment.requireActivity(),
                            DirectMirroringDiscoveryActivity::class.java
                        )
                    )
                }

                return
            }
        }
    }
}
