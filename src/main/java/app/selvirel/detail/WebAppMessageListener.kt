/*
 * Logs the outcome of sending the app URL to a web app session. message is kept only for that log,
 * and incoming messages are ignored.
 */
package app.selvirel.detail

import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.WebAppSession

class WebAppMessageListener(private val message: String) : WebAppSession.MessageListener {
    override fun onError(error: ServiceCommandError) {
        android.util.Log.e("ConnectSDK", "Failed to send message: ${error.localizedMessage}")
    }

    override fun onMessage(received: Any?) {
    }

    override fun onSuccess(response: Any?) {
        android.util.Log.d("ConnectSDK", "Message sent successfully: $message")
    }
}
