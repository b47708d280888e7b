package app.image

/**
 * Told when a thumbnail has been loaded (the drawable to show).
 */
interface ImageLoadCallback {
    fun showThumbnail(drawable: Any)
}
