// Stands in for kotlinx.coroutines' internal CompletedExceptionally (coroutines.CompletedExceptionally): a failed end
// state with its cause; and Deferred under its renamed name (coroutines.DeferredResult).
package coroutines

class CompletedExceptionally(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

typealias DeferredResult = kotlinx.coroutines.Deferred<Any?>
