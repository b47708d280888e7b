// Stands in for a renamed kotlinx.coroutines internal (coroutines.Owner): whatever owns a list operation, with its state.
package coroutines

interface Owner {
    fun currentState(): Any?
}
