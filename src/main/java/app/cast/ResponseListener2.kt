package app.cast

import android.util.Log
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

/**
 * Answer of the device to a seek: kind 0 forward, kind 1 rewind, kind 2 a seek copied from the local
 * player. A seek the device carried out ends the seek (CastCallbacks.onSeekStateChanged true).
 */
class ResponseListener2(private val kind: Int) : ResponseListener<Any?> {
    override fun onSuccess(`object`: Any?) {
        Log.d("App Tag", "Seek ($kind) success")
        CastCallbacks.onSeekStateChanged?.invoke(true)
    }

    override fun onError(error: ServiceCommandError?) {
        Log.d("App Tag", "Seek ($kind) failure: $error")
    }
}
