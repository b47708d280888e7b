// Stands in for a renamed logging-library internal: the logger, filtering by level and printing.
package logdispatch

import logapi.LogSink
import logsettings.LogSettings

/** [kind] only names the variant the caller built. */
class LogDispatcher(val settings: LogSettings, val kind: Int, val sink: LogSink) {
    fun println(logLevel: Int, msg: String) {
        if (logLevel < settings.logLevel) return
        val text = if (settings.withThread) {
            val thread = settings.threadFormatter?.format(Thread.currentThread()) ?: Thread.currentThread().name
            "$thread\n$msg"
        } else msg
        sink.println(logLevel, settings.tag, text)
    }
}
