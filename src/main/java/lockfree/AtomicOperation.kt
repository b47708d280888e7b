// Stands in for a renamed kotlinx.coroutines internal (lockfree.AtomicOperation): a two-step change of a lock-free
// list, prepared then completed. Lives here because it names the app's TextJoiner (the coroutines symbol).
package lockfree

import app.core.TextJoiner

abstract class AtomicOperation {
    /** Null when the operation may go on, else the reason it fails. */
    abstract fun prepare(affected: Any?): TextJoiner?

    abstract fun complete(affected: Any?, failure: Any?)

    /** Prepares and completes on [affected]; returns the failure, or null. */
    fun perform(affected: Any?): Any? {
        val failure = prepare(affected)
        complete(affected, failure)
        return failure
    }
}
