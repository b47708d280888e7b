package app.album

/** An album or bucket, as the gallery adapter names it. */
typealias AlbumItem = app.media.model.AlbumItem
