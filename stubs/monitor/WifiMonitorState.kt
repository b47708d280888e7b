// Stands in for a renamed coroutine task (monitor.WifiMonitorState, kind 20): resumes a suspended continuation with an exception, through its dispatcher.
package monitor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

class WifiMonitorState(private val continuation: Continuation<*>, private val exception: Throwable, private val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (continuation as Continuation<Any?>).intercepted().resumeWithException(exception)
    }
}
