// Stands in for a renamed completion listener (app.work.JobListener): told when a task completes.
package app.work

interface JobListener<T> {
    fun onComplete(task: Job<T>)
}
