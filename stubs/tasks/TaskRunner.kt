// Stands in for a renamed async networking server (tasks.TaskRunner): one worker thread that runs the posted tasks in order; shared = the process-wide one.
package tasks

import java.util.concurrent.Executors

class TaskRunner(name: String) {
    /** The worker thread, once it has started. */
    @Volatile
    var thread: Thread? = null
        private set

    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, name).also {
            it.isDaemon = true
            thread = it
        }
    }

    fun post(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmField
        val shared = TaskRunner("AsyncServer")
    }
}
