// Stands in for a renamed view holder (app.ui.Widget): gives the content it shows.
package app.ui

interface Widget {
    fun content(): Any
}
