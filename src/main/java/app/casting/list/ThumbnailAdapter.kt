package app.casting.list

/** The thumbnail strip of the cast remote: kind 1 of [app.ui.OptionsAdapter] (click kind 17). */
typealias ThumbnailAdapter = app.ui.OptionsAdapter
