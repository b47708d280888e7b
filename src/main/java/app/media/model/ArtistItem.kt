package app.media.model

/**
 * An artist with the album art of one of its songs and its song count.
 */
data class ArtistItem(
    val title: String?,
    val id: Long,
    val albumArt: String,
    val songCount: Int
) {
    val name: String?
        get() = title

    val count: Int
        get() = songCount

    val imageUrl: String
        get() = albumArt
}
