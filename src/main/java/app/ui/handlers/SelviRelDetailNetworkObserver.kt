/*
 * Routes detail-screen callbacks by caseIndex: index 0 takes the start-button View, and every
 * other index passes a Boolean flag to the overload. Index 1 resets StartActionHelper's flags and
 * may show the pro dialog, 2 shows or hides the no-Wi-Fi dialog, and the rest show or hide the
 * mobile-data prompt. Every path returns Unit.
 */
package app.ui.handlers

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import app.ads3.AppPreferences
import app.nordelio.CastUtils
import app.dialog2.ConfirmDialogFragment
import app.dialog2.NoWifiCastDialog
import app.dialog2.WifiPromptDialog
import app.helpers.StartActionHelper
import app.util.LogUtils as DebugLog
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity

class SelviRelDetailNetworkObserver(
    val activity: SelviRelDetailActivity,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val h = activity
                val view = obj as View
                CastUtils.logEvent(h, "selvirel_detail_activity_start_btn")
                CastUtils.logScreenEvent(h, "selvirel_detail_activity_start_btn", "startBtn", "SelvirelDetailActivity")
                StartActionHelper.onStartClicked(h)
            }
            1 -> {
                invoke(obj as Boolean?)
            }
            2 -> {
                invoke(obj as Boolean?)
            }
            else -> {
                invoke(obj as Boolean?)
            }
        }
        return kotlin.Unit
    }

    /**
     * Index 0 has no branch here and would fall into else, but invoke(Any?) never sends index 0 to
     * this overload.
     */
    fun invoke(obj: Boolean?) {
        when (caseIndex) {
            1 -> {
                val h = activity
                // obj!! throws on null, so index 1 needs a non-null flag; false does nothing.
                if (obj!!) {
                    StartActionHelper.isRunning = false
                    StartActionHelper.isRequested = false
                    val preferences: SharedPreferences? = AppPreferences.getPreferences()
                    // With no preferences available, isProShowed is taken as false, which lets the
                    // pro dialog show.
                    AppPreferences.isProShowed = if (preferences != null) preferences.getBoolean("isProShowed", false) else false
                    DebugLog.appendAndLog(StringBuilder(), AppPreferences.isProShowed, "before", "IS_PRO_SHOWED")
                    // The flag is saved before the dialog is shown, and the next check reads the
                    // preference again rather than the in-memory value.
                    if (!AppPreferences.isProShowed) {
                        AppPreferences.saveProShowed(true)
                        DebugLog.appendAndLog(StringBuilder(), AppPreferences.isProShowed, "after", "IS_PRO_SHOWED")
                        val value = h.proDialog.value
                        (value as ConfirmDialogFragment).Y(h.supportFragmentManager, (h.proDialog.value as ConfirmDialogFragment).r0)
                    }
                }
            }
            2 -> {
                val h = activity
                // obj == true treats null like false, so an unknown state shows the no-Wi-Fi
                // dialog.
                if (obj == true) {
                    (h.noWifiDialog.value as NoWifiCastDialog).dismissSafely()
                } else {
                    (h.noWifiDialog.value as NoWifiCastDialog).showSafely()
                    Log.d("NetworkStatus", "Wi-Fi connection lost")
                }
            }
            else -> {
                val h = activity
                var message: String
                // Here true shows the prompt and false or null dismisses it, the reverse of the
                // Wi-Fi branch above.
                if (obj == true) {
                    (h.wifiPromptDialog.value as WifiPromptDialog).showSafely()
                    message = "Connected to Mobile Data"
                } else {
                    (h.wifiPromptDialog.value as WifiPromptDialog).dismissSafely()
                    message = "Mobile Data connection lost"
                }
                Log.d("NetworkStatus", message)
            }
        }
    }
}
