/*
 * Handles the result of asking a webOS TV to open its browser: on success the returned
 * LaunchSession is kept on the fragment's view model, and a failure is only logged.
 */
package app.selvirel.detail

import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity

class BrowserLaunchListener(private val fragment: MirrorFragment) : Launcher.AppLaunchListener {
    override fun onError(error: ServiceCommandError) {
        android.util.Log.e("ConnectSDK", "Failed to launch browser: ${error.localizedMessage}")
    }

    override fun onSuccess(appLaunchObject: LaunchSession) {
        // Browser launched successfully
        fragment.connectViewModel.launchSession = appLaunchObject
        // browserUrl is read when this callback runs, not captured when the launch was requested.
        android.util.Log.d("ConnectSDK", "Browser launched successfully with URL: ${MirroringScreenActivity.browserUrl}")
    }
}
