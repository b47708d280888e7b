// Stands in for a renamed logging-library internal: a printer set printing each line to every sink.
package loggroup

import logapi.LogSink

/** [kind] only names the variant the caller built. */
class LogSinkGroup(val kind: Int, val sinks: Array<LogSink>) : LogSink {
    override fun println(logLevel: Int, tag: String, msg: String) {
        for (sink in sinks) sink.println(logLevel, tag, msg)
    }
}
