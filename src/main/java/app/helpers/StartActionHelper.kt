package app.helpers

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ads3.PurchaseManager
import app.nordelio.CastUtils

/**
 * The Start button of the Miracast detail screen, as the brand tab's start (DetailUiHandler 1)
 * does it: paying users get the system's wireless display settings (CastUtils.openWifiDisplaySettings:
 * on Wi-Fi the wireless display screen, the Samsung picker or the cast settings; otherwise the
 * Wi-Fi settings), the others the pro dialog.
 */
object StartActionHelper {
    /** True from the click until the settings screen or the pro dialog has been started. */
    @JvmStatic
    var isRunning = false

    /** True once the settings were asked for; cleared when a purchase comes in. */
    @JvmStatic
    var isRequested = false

    @JvmStatic
    fun onStartClicked(activity: Activity) {
        isRunning = true
        isRequested = true
        try {
            if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                CastUtils.openWifiDisplaySettings(activity)
            } else if (activity is FragmentActivity) {
                CastUtils.showProDialog(activity)
            }
        } finally {
            isRunning = false
        }
    }
}
