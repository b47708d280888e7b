// Stands in for a renamed kotlinx.coroutines internal (coroutines.Headers): a job that can be completed.
package coroutines

interface Headers : BaseHeaders {
    fun complete(cause: Throwable?): Boolean
}
