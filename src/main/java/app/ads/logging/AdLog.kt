package app.ads.logging

import android.util.Log

/** Log of the ad code. */
object AdLog {
    private const val TAG = "Ads"

    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
