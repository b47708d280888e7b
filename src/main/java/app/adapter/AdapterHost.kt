package app.adapter

/** A host that takes tasks to run at its next chance (a widget controller's deferred step). */
interface AdapterHost {
    fun enqueue(task: Any)
}
