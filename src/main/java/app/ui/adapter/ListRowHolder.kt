package app.ui.adapter

/** The text row of [MultiTypeAdapter] (click kind 9). */
typealias ListRowHolder = RowItemHolder
