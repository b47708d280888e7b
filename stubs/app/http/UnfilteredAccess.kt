// Stands in for a renamed server event (app.http.UnfilteredAccess): a peer was answered without the access filter.
package app.http

object UnfilteredAccess {
    override fun toString(): String = "UnfilteredAccess"
}
