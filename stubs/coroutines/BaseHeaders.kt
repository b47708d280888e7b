// Stands in for a renamed kotlinx.coroutines internal (coroutines.BaseHeaders): a job, as its users see it.
package coroutines

interface BaseHeaders {
    val isCompleted: Boolean
}
