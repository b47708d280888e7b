/*
 * Handles detail-fragment UI events, with the mode choosing the behavior. Mode 0 toggles the
 * status text from a Boolean. Mode 1 logs the start-button click, then opens Wi-Fi display
 * settings for subscribers or shows the pro dialog. Other modes react to true by clearing two
 * CastUtils flags and showing the fragment's dialog at most once.
 */
package app.selvirel.detail

import android.app.Activity
import android.view.View
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import utils.ViewUtils

internal class DetailUiHandler(
    private val fragment: SelviRelDetailFragment,
    private val mode: Int
) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any = when (mode) {
        // Boolean modes go through the private overload, whose Unit result satisfies the Any
        // return type.
        0 -> invoke(param as Boolean?)
        1 -> {
            param as View
            val requireActivity = fragment.requireActivity()
            ViewUtils.logClick(requireActivity, "selvirel_detail_fragment_start_btn")
            val requireActivity2 = fragment.requireActivity()
            ViewUtils.logEvent(requireActivity2, "selvirel_detail_fragment_start_btn", "startBtn", "SelviRelDetailFragment")
            // Either purchase flag unlocks the settings screen; with neither, the user gets the
            // pro dialog instead.
            if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                CastUtils.openWifiDisplaySettings(fragment.contextActivity as Activity)
            } else {
                val requireActivity3 = fragment.requireActivity()
                CastUtils.showProDialog(requireActivity3)
            }
            Unit
        }
        else -> invoke(param as Boolean?)
    }

    private fun invoke(bool: Boolean?) {
        when (mode) {
            0 -> {
                // A null value counts as false, so the status text is hidden.
                if (bool == true) {
                    val binding = fragment.binding
                    if (binding != null) {
                        val statusText = binding.statusText
                        if (statusText != null) {
                            ViewUtils.show(statusText)
                        }
                    }
                } else {
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        val statusText2 = binding2.statusText
                        if (statusText2 != null) {
                            ViewUtils.hide(statusText2)
                        }
                    }
                }
            }
            else -> {
                // Unlike mode 0, a null value here throws.
                if (bool!!) {
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false
                    val sp = AppPreferences.sharedPreferences()
                    // Missing preferences count as not shown yet; the flag is saved before
                    // showing, so later true values skip the dialog.
                    if (sp == null || !sp.getBoolean("isProShowed", false)) {
                        AppPreferences.setProShowed(true)
                        val dialog = fragment.themeColor.value
                        dialog.show(fragment.parentFragmentManager, dialog.dialogTag)
                    }
                }
            }
        }
    }
}
