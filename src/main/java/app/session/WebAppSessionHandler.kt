package app.session

import android.util.Log
import com.connectsdk.service.sessions.WebAppSession
import com.connectsdk.service.sessions.WebAppSessionListener

/** Listens to the web app opened on the TV for mirroring: its messages and its end are logged. */
class WebAppSessionHandler : WebAppSessionListener {
    override fun onReceiveMessage(webAppSession: WebAppSession?, message: Any?) {
        Log.d("ConnectSDK", "Web app message: $message")
    }

    override fun onWebAppSessionDisconnect(webAppSession: WebAppSession?) {
        Log.d("ConnectSDK", "Web app session closed")
    }
}
