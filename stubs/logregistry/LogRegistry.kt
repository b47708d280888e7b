// Stands in for a renamed logging-library internal: the process-wide logger and its init flag.
package logregistry

import logdispatch.LogDispatcher

object LogRegistry {
    @JvmStatic
    var initialized = false

    @JvmStatic
    var dispatcher: LogDispatcher? = null
}
