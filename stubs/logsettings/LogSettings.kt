// Stands in for a renamed logging-library internal: the logger's configuration.
package logsettings

import logformat.LogFormatter
import logging.LogManager

class LogSettings {
    /** Lowest android.util.Log priority printed. */
    var logLevel: Int = Int.MIN_VALUE
    var tag: String = "LOG"
    var withThread = false
    var withStackTrace = false
    var stackTraceOrigin: String? = null
    var stackTraceDepth = 0
    var withBorder = false
    var jsonFormatter: LogFormatter? = null
    var xmlFormatter: LogManager? = null
    var throwableFormatter: LogFormatter? = null
    var threadFormatter: LogFormatter? = null
    var objectFormatters: Map<Class<*>, Any>? = null
    var interceptors: List<Any>? = null
}
