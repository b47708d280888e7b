package logging

import android.util.Log
import logregistry.LogRegistry

/**
 * The app's log calls. Lines go to the logger set up at application start, or straight to
 * android.util.Log before it exists.
 */
object ErrorLog {
    private const val TAG = "SSApp"

    private fun print(level: Int, message: String, throwable: Throwable? = null) {
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        val dispatcher = LogRegistry.dispatcher
        if (dispatcher != null) dispatcher.println(level, text) else Log.println(level, TAG, text)
    }

    @JvmStatic
    fun trace(message: String) = print(Log.VERBOSE, message)

    @JvmStatic
    fun record(message: String) = print(Log.VERBOSE, message)

    @JvmStatic
    @JvmOverloads
    fun log(message: String, throwable: Throwable? = null) = print(Log.DEBUG, message, throwable)

    @JvmStatic
    fun info(message: String) = print(Log.INFO, message)

    @JvmStatic
    @JvmOverloads
    fun error(message: String, throwable: Throwable? = null) = print(Log.ERROR, message, throwable)
}
