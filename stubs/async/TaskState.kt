// Stands in for a renamed AndroidAsync internal (async.TaskState): the running flag and counter of a task.
package async

class TaskState {
    @JvmField
    var running: Boolean = false

    @JvmField
    var counter: Int = 0

    @JvmField
    var finished: Boolean = false

    /** Marks the task done. */
    fun finish() {
        finished = true
    }
}
