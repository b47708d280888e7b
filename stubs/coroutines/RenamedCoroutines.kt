// Stands in for renamed kotlinx.coroutines types (coroutines.E_2, I_2, U_2, Job): the served dispatcher, scope, dispatchers and job.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** CoroutineDispatcher */
typealias E_2 = CoroutineDispatcher

/** CoroutineScope */
typealias I_2 = kotlinx.coroutines.CoroutineScope

/** Dispatchers: d = the default (CPU) dispatcher. */
object U_2 {
    @JvmField
    val d: CoroutineDispatcher = Dispatchers.Default
}

/** Job (its companion is the context key) */
typealias Job = kotlinx.coroutines.Job

/** A new active job, a child of parent when one is given. */
fun Job(parent: kotlinx.coroutines.Job? = null): CompletableJob = kotlinx.coroutines.Job(parent)
