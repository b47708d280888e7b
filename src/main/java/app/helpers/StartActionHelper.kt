package app.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.widget.Toast

/**
 * The Start button of the Miracast detail screen: opens the system's wireless display settings
 * (the cast settings where that screen is missing), where the TV is picked.
 */
object StartActionHelper {
    /** True from the click until the settings screen has been started. */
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
            activity.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
            } catch (e2: ActivityNotFoundException) {
                Toast.makeText(activity, "Screen cast settings are not available", Toast.LENGTH_SHORT).show()
            }
        } finally {
            isRunning = false
        }
    }
}
