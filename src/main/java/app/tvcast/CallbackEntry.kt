package app.tvcast

import android.util.Log
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

/**
 * Answer of the device to DirectMirroringViewModel.stopCasting: kind 0 the app closed, kind 1 the
 * web app session closed, kind 2 the launch session closed; what was closed is let go.
 */
internal class CallbackEntry(
    private val owner: DirectMirroringViewModel,
    private val kind: Int,
) : ResponseListener<Any?> {
    override fun onSuccess(`object`: Any?) {
        when (kind) {
            1 -> owner.webAppSession = null
            else -> owner.launchSession = null
        }
    }

    override fun onError(error: ServiceCommandError?) {
        Log.d("DirectMirroringViewModel", "close ($kind) failed: $error")
    }
}
