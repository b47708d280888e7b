/*
 * Makes the widget package's search view and its controller usable under app.search names.
 */
package app.search

typealias SpinnerSearchView = app.widget.SpinnerSearchView
typealias SearchViewController = app.widget.SearchViewController
