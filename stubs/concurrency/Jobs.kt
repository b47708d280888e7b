// Stands in for a kotlinx.coroutines job helper (renamed concurrency.Jobs): releasing a job ends it.
package concurrency

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

object Jobs {
    /** A completable job completes normally (its children still finish); any other job is cancelled. */
    @JvmStatic
    fun release(job: Job) {
        if (job is CompletableJob) job.complete() else job.cancel()
    }
}
