// Stands in for a renamed Ktor engine start record (engine.EngineContext): the engine's job and the deferred its start
// completes.
package engine

import coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class EngineContext(parent: Job? = null) {
    @JvmField
    val job = EngineJob(Job(parent))

    @JvmField
    val deferred: CompletableDeferred<Any?> = CompletableDeferred(parent)

    class EngineJob(@JvmField val delegate: CompletableJob) {
        /** Completes the job with state (exceptionally for a CompletedExceptionally); false when it was done already. */
        fun makeCompletingOnce(state: Any?): Boolean =
            if (state is CompletedExceptionally) delegate.completeExceptionally(state.cause) else delegate.complete()
    }
}
