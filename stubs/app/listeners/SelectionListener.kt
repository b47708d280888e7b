// Stands in for a renamed listener (app.listeners.SelectionListener): told the selected index.
package app.listeners

interface SelectionListener {
    fun select(index: Int)
}
