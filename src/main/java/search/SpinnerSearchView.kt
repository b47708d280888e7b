/*
 * Makes app.widget.SpinnerSearchView reachable under this package by that name.
 */
package search

typealias SpinnerSearchView = app.widget.SpinnerSearchView
