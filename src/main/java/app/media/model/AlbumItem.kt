package app.media.model

/**
 * An album (songs) or a MediaStore bucket (images, videos): its name, cover picture, id and how many
 * items it holds.
 */
data class AlbumItem(
    val title: String?,
    val albumArt: String,
    val id: Long,
    val songCount: Int
) {
    val count: Int
        get() = songCount

    val url: String
        get() = albumArt
}
