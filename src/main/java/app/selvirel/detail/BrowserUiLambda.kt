/*
 * Serves as both the connection-state observer and the click handler for BrowserMirrorFragment's
 * connect button, chosen by kind. Any kind other than 0 or 1 takes a ConnectState and restyles
 * btnConnect. It then binds a new instance of itself as the button's debounced click listener:
 * kind 0 while mirroring, kind 1 otherwise. Kind 0 clicks send the stop action, and kind 1 clicks
 * either open the premium screen or send the start action.
 */
package app.selvirel.detail

import android.content.Intent
import android.view.View
import app.ads3.PurchaseManager
import app.cast.ConnectState
import app.cast.ConnectedState
import compat.ColorResolver
import compat.ColorResolver as PermissionChecker
import app.service.BrowserStartAction
import app.service.BrowserStopAction
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

class BrowserUiLambda(
    private val fragment: BrowserMirrorFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onClick(arg as View)
            1 -> onClick(arg as View)
            else -> {
                val conState = arg as ConnectState
                val fragment = fragment
                // Only a ConnectedState is acted on. A state equal to lastState that the current
                // button already shows is skipped, so repeated emissions do not restyle the button
                // or rebind its listener.
                if (conState is ConnectedState && (fragment.lastState != conState || fragment.binding.btnConnect.tag != conState)) {
                    val btnConnectedLol = fragment.binding.btnConnect
                    btnConnectedLol.text = if (conState.isMirroring) fragment.getString(R.string.connected_btn_title2) else fragment.getString(R.string.connected_btn_title)
                    val btnState = fragment.binding.btnConnect
                    btnState.visibility = View.VISIBLE
                    // A disconnected state leaves the button visible but disabled, so it takes no
                    // clicks until a connected state arrives.
                    btnState.isEnabled = !conState.isDisconnected
                    if (conState.isDisconnected) {
                        fragment.binding.btnConnect.setTextColor(ColorResolver.getColor(fragment.requireContext(), R.color.white))
                        btnState.backgroundTintList = PermissionChecker.getColorStateList(fragment.requireContext(), R.color.disconnectColor)
                    } else {
                        fragment.binding.btnConnect.setTextColor(ColorResolver.getColor(fragment.requireContext(), R.color.white))
                        btnState.backgroundTintList = PermissionChecker.getColorStateList(fragment.requireContext(), R.color.connectedColor)
                    }
                    fragment.binding.btnConnect.backgroundTintList = btnState.backgroundTintList
                    // The stop handler is bound with 700L and the start handler with 1000L. The
                    // text chosen here also becomes the contentDescription.
                    if (conState.isMirroring) {
                        ViewUtils.setOnDebouncedClickListener(btnState, 700L, BrowserUiLambda(fragment, 0))
                        fragment.getString(R.string.connected_btn_title2)
                    } else {
                        ViewUtils.setOnDebouncedClickListener(btnState, 1000L, BrowserUiLambda(fragment, 1))
                        fragment.getString(R.string.connected_btn_title)
                    }.let { btnState.contentDescription = it }
                    // Example: state A arrives with lastState null and is applied. A second A
                    // finds both lastState and the tag equal to A and is skipped. After the view
                    // is recreated, the new button's tag is null, so A is applied again.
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
                // True when the user has neither a subscription nor a lifetime purchase. In that
                // case the premium screen opens instead and the start action is not sent.
                val shouldBypassPremium = !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime
                if (shouldBypassPremium) {
                    ViewUtils.launchActivity(
                        fragment.requireActivity(),
                        Intent(fragment.requireActivity(), PremiumScreen2Activity::class.java)
                    )
                    return
                }
                BrowserStartAction.action.send(fragment.hostActivity!!)
                return
            }
        }
    }
}
