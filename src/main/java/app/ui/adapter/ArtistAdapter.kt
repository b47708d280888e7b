package app.ui.adapter

/** The artists grid adapter: the tree's ItemAdapter (context, artists, native ad). */
typealias ArtistAdapter = ItemAdapter
