package adapters

/** The list adapter the mirror screens' click dispatcher reads (the tree's app.ui.adapter one). */
typealias ItemAdapter = app.ui.adapter.ItemAdapter
typealias ItemViewHolder = app.ui.adapter.ItemViewHolder
