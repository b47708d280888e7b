// Stands in for a renamed kotlinx.coroutines internal (continuations.InterceptedContinuation): a continuation bound to its dispatcher, run as a task with
// the state and resume mode set before dispatch.
package continuations

import kotlinx.coroutines.CoroutineDispatcher

abstract class InterceptedContinuation : Runnable {
    abstract val dispatcher: CoroutineDispatcher

    @JvmField
    var state: Any? = null

    @JvmField
    var resumeMode: Int = 0

    abstract fun handleFatalException(exception: Throwable, cause: Throwable?)
}
