/*
 * First step of the web app chain: a launched session is stored, given the fragment's shared
 * session listener, and connected. WebAppConnectListener then sends appUrl.
 */
package app.selvirel.detail

import android.util.Log
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.WebAppSession

class WebAppLaunchListener(private val fragment: MirrorFragment, private val appUrl: String) :
    WebAppSession.LaunchListener {
    override fun onError(error: ServiceCommandError) {
        Log.d("App Tag","Failed to open web app: $error")
    }

    override fun onSuccess(session: WebAppSession) {
        Log.d("App Tag","Web app launch success")
        // Stored before connecting, because WebAppConnectListener reads the session back from the
        // view model.
        fragment.connectViewModel.webAppSession = session
        fragment.connectViewModel.webAppSession?.setWebAppSessionListener(
            fragment.webAppListener
        )
        fragment.connectViewModel.webAppSession?.connect(WebAppConnectListener(fragment, appUrl))
    }
}
