package app.log

import android.util.Log

/** Debug log of the app's helpers. */
object Logger {
    private const val TAG = "ScreenMirroring"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
