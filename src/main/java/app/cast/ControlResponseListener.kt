package app.cast

import android.util.Log
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

/**
 * Answer of the device to a playback command: kind 0 pause, kind 1 play. A command the device
 * carried out is passed on to CastCallbacks.onPlayStateChanged (true playing, false paused).
 */
class ControlResponseListener(private val kind: Int) : ResponseListener<Any?> {
    override fun onSuccess(`object`: Any?) {
        Log.d("App Tag", if (kind == 1) "Play success" else "Pause success")
        CastCallbacks.onPlayStateChanged?.invoke(kind == 1)
    }

    override fun onError(error: ServiceCommandError?) {
        Log.d("App Tag", (if (kind == 1) "Play" else "Pause") + " failure: $error")
    }
}
