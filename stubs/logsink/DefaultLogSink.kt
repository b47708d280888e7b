// Stands in for a renamed logging-library internal: the printer writing to Android's log.
package logsink

import android.util.Log
import logapi.LogSink

/** Prints each line to android.util.Log; [kind] only names the variant the caller built. */
class DefaultLogSink(val kind: Int) : LogSink {
    override fun println(logLevel: Int, tag: String, msg: String) {
        Log.println(logLevel, tag, msg)
    }
}
