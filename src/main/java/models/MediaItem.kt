package models

/** The galleries' media item, imported here under this package. */
typealias MediaItem = app.media.model.MediaItem
