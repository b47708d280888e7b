/*
 * Keeps one shared instance, reached only through get, that writes debug lines to the Android log.
 */
package l2

import android.util.Log

/** The app's log, reached through [get]. */
class LogManager private constructor() {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = LogManager()

        @JvmStatic
        fun get(): LogManager = instance
    }
}
