// Stands in for a renamed library helper (state.RequestState): the state of a tracked request.
package state

class RequestState {
    @JvmField
    var completed: Boolean = false
}
