// Stands in for kotlinx.coroutines' ScopeCoroutine (renamed scopes.ScopedContinuation): a scope over the caller's context
// whose result resumes the caller's continuation.
package scopes

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ScopedContinuation<T>(
    private val caller: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun resumeWith(result: Result<T>) {
        caller.resumeWith(result)
    }
}
