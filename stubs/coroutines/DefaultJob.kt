// Stands in for a renamed kotlinx.coroutines internal (coroutines.DefaultJob): a job made a child of its parent (a root for none) in initParentJob.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class DefaultJob(active: Boolean) {
    lateinit var job: CompletableJob
        private set

    fun initParentJob(parent: Job?) {
        job = Job(parent)
    }
}
