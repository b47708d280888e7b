package app.ui.adapter

/** The language card list ([CardListAdapter], whose [CardItemHolder] rows send click kind 8). */
typealias LanguageAdapter = CardListAdapter
