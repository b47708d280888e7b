/*
 * Reacts to a boolean state for MirroringScreenActivity, with kind choosing the reaction. Kind 1
 * ignores the value and stops casting through mirrorState; every other kind goes to handleState.
 * There, kind 0 shows or hides the pro icon and, once per stored preference, shows the themeHelper
 * fragment. Kind 2 toggles adapterHolder, kind 3 toggles castController, and any other kind acts
 * on both. The Lazy-style value properties are read on each call, so every handler instance works
 * on the activity's current objects.
 */
package mirroring

import android.util.Log
import app.ads3.AppPreferences
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity
import utils.ViewUtils

// kind selects which state change this handler reacts to
class MirroringStateHandler(
    private val activity: MirroringScreenActivity,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        when (kind) {
            1 -> {
                activity.mirrorState.value.stopCasting()
            }
            else -> handleState(value)
        }
    }

    private fun handleState(isConnected: Boolean) {
        when (kind) {
            0 -> {
                if (isConnected) {
                    ViewUtils.show(activity.binding.card.proIcon)
                    // proShowed is reloaded from preferences on every true value; missing
                    // preferences count as false.
                    val preferences = AppPreferences.sharedPreferences()
                    AppPreferences.proShowed =
                        preferences?.getBoolean("isProShowed", false) ?: false
                    // Saving true before showing means later true values skip the fragment, even
                    // if it is never shown.
                    if (!AppPreferences.proShowed) {
                        AppPreferences.saveProShowed(true)
                        activity.themeHelper.value.Y(activity.supportFragmentManager, activity.themeHelper.value.r0)
                    }
                } else {
                    ViewUtils.hide(activity.binding.card.proIcon)
                }
            }
            2 -> {
                if (isConnected) {
                    // On true adapterHolder is dismissed and on false shown, the reverse of
                    // castController in kind 3.
                    activity.adapterHolder.value.dismissSafely()
                } else {
                    activity.adapterHolder.value.showSafely()
                    Log.d("NetworkStatus", "Wi-Fi connection lost")
                }
            }
            3 -> {
                if (isConnected) {
                    activity.castController.value.showSafely()
                    Log.d("NetworkStatus", "Connected to Mobile Data")
                } else {
                    activity.castController.value.dismissSafely()
                    Log.d("NetworkStatus", "Mobile Data connection lost")
                }
            }
            else -> {
                // On true both are dismissed, but on false only adapterHolder is shown and
                // castController is left unchanged.
                if (isConnected) {
                    activity.adapterHolder.value.dismissSafely()
                    activity.castController.value.dismissSafely()
                    Log.d("NetworkStatus", "Connected to Mobile Data")
                } else {
                    activity.adapterHolder.value.showSafely()
                    Log.d("NetworkStatus", "Mobile Data connection lost")
                }
            }
        }
    }
}
