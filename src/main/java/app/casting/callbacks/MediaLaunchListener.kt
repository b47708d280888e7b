/*
 * Receives the result of a Connect SDK media launch for the discovery screen. On failure, it logs
 * the error and shows it in a long toast. On success, it stores the launch object's media control
 * on the activity.
 */
package app.casting.callbacks

import android.util.Log
import android.widget.Toast
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity

class MediaLaunchListener(
    private val activity: DevicesDiscoveryActivity
) : MediaPlayer.LaunchListener {

    override fun onError(error: ServiceCommandError) {
        Log.d("App Tag", "Play media failure: $error")
        val message = "Falied $error"
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject) {
        val launchSession = launchObject.launchSession
        activity.mediaControl = launchObject.mediaControl
    }
}
