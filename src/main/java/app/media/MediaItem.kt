package app.media

/** The galleries' media item, imported here under this package. */
typealias MediaItem = app.media.model.MediaItem
