package allimages

/** An image bucket (album) in the albums tab. */
typealias Bucket = app.media.model.AlbumItem
