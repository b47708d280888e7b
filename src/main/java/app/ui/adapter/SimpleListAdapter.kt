package app.ui.adapter

/** The row list adapter ([MultiTypeAdapter]: items plus the click callback in extra). */
typealias SimpleListAdapter = MultiTypeAdapter
