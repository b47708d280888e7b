/*
 * Second step of the web app chain: once the session connects, it sends the app URL as a message
 * on the session held in the view model. Failures are only logged.
 */
package app.selvirel.detail

import android.util.Log
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

class WebAppConnectListener(private val fragment: MirrorFragment, private val appUrl: String) : ResponseListener<Any> {
    override fun onError(error: ServiceCommandError) {
        Log.d("App Tag","Failed to connect to web app: $error")
    }

    override fun onSuccess(response: Any?) {
        Log.d("App Tag","Web app connect success")
        fragment.connectViewModel.webAppSession?.sendMessage(appUrl, WebAppMessageListener(appUrl))
    }
}
