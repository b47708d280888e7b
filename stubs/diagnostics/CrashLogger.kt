// Stands in for a renamed Firebase Crashlytics internal (diagnostics.CrashLogger): its log, gated by Log.isLoggable.
package diagnostics

import android.util.Log

class CrashLogger(private val tag: String) {
    fun verbose(message: String) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message, null)
        }
    }

    fun warn(message: String, error: Throwable?) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error)
        }
    }

    fun error(message: String, error: Throwable?) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = CrashLogger("FirebaseCrashlytics")
    }
}
