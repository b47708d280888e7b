// Stands in for a renamed queued completion listener (pending.PendingTask): deliver(result) runs it on a finished task.
package pending

fun interface PendingTask {
    fun deliver(result: TaskResult?)
}
