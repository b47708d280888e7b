package app.util2

import android.util.Log

/** Pieces of the feedback e-mail body, and error logging. */
object EmailBodyBuilder {
    /** The feedback text followed by the device block. */
    @JvmStatic
    fun buildEmailBody(feedback: String, deviceInfo: String): String = feedback + deviceInfo

    /** Logs "<prefix><message>" under [tag]. */
    @JvmStatic
    fun logError(error: Throwable, prefix: StringBuilder, tag: String) {
        Log.e(tag, prefix.append(error.message).toString())
    }
}
