// Stands in for a renamed logging-library internal: the platform defaults of the logger.
package logenv

import android.content.Intent
import android.os.Bundle
import android.util.Log
import logformat.LogFormatter

class LogEnvironment private constructor() {
    /** Formatters used for objects of these classes unless the settings replace them. */
    fun defaultFormatters(): Map<Class<*>, Any> =
        mapOf(Bundle::class.java to LogFormatter(11), Intent::class.java to LogFormatter(12))

    fun reportAlreadyInitialized() {
        Log.w("LogEnvironment", "Logger is already initialized; initializing it again")
    }

    companion object {
        @JvmStatic
        val instance = LogEnvironment()
    }
}
