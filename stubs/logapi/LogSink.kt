// Stands in for a renamed logging-library internal: a destination log lines are printed to.
package logapi

interface LogSink {
    /** [logLevel] is an android.util.Log priority. */
    fun println(logLevel: Int, tag: String, msg: String)
}
