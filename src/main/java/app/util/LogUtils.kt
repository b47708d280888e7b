package app.util

import android.util.Log
import androidx.activity.ComponentActivity
import app.components.GeneratedComponent

/**
 * Small logging helpers, and the hook that injects a screen as soon as its context is available.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    /**
     * Injects [activity] when its context becomes available, before its onCreate reads the
     * injected fields. [code] names the screen in the log.
     */
    @JvmStatic
    fun registerActivity(activity: ComponentActivity, code: Int) {
        activity.addOnContextAvailableListener {
            Log.d(TAG, "inject screen $code")
            (activity as GeneratedComponent).injectActivity()
        }
    }

    /** Appends [text] to [builder] and returns the whole text. */
    @JvmStatic
    fun joinLines(text: String, builder: StringBuilder): String = builder.append(text).toString()

    /** Logs "<key> <stage>: <value>" under [key], built in [builder]. */
    @JvmStatic
    fun logFlag(builder: StringBuilder, value: Boolean, stage: String, key: String) {
        builder.append(key).append(' ').append(stage).append(": ").append(value)
        Log.d(key, builder.toString())
    }

    @JvmStatic
    fun logProState(builder: StringBuilder, value: Boolean, stage: String, key: String) = logFlag(builder, value, stage, key)

    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Boolean, stage: String, key: String) = logFlag(builder, value, stage, key)

    @JvmStatic
    fun logState(builder: StringBuilder, value: Boolean, stage: String, key: String) = logFlag(builder, value, stage, key)

    @JvmStatic
    fun logBoolean(builder: StringBuilder, value: Boolean, stage: String, key: String) = logFlag(builder, value, stage, key)

    @JvmStatic
    fun logValue(builder: StringBuilder, value: Boolean, stage: String, key: String) = logFlag(builder, value, stage, key)
}
