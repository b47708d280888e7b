package handlers

import android.util.Log
import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier
import utils.ViewUtils

/**
 * The splash's connection check, started off the main thread: it records in the log whether the
 * device is online (Wi-Fi, cellular or Ethernet) when the splash starts.
 */
class ConnectionCheckTask(activity: LauncherActivityWithIdentifier) {
    val online: Boolean = ViewUtils.isNetworkAvailable(activity)

    init {
        Log.d("ConnectionCheck", "online at splash: $online")
    }
}
