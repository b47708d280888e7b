// Stands in for kotlinx.coroutines.CoroutineScope under the renamed name coroutines.CoroutineScope.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
