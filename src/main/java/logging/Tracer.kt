package logging

import android.util.Log

/** Debug trace lines of the casting server's lifecycle. */
object Tracer {
    private const val TAG = "Tracer"

    @JvmStatic
    fun trace(message: String) {
        Log.d(TAG, message)
    }
}
