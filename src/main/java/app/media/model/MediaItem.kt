package app.media.model

import android.net.Uri

/**
 * One image, video or song read from the MediaStore. The galleries, the casting player's shared list
 * and the local players all use it. Text columns may be null when the MediaStore row has none.
 */
data class MediaItem(
    val id: Long,
    val title: String?,
    val displayName: String?,
    val mimeType: String?,
    val data: String?,
    /** Milliseconds, as text ("0" for images). */
    val duration: String,
    val albumName: String?,
    val contentUri: Uri,
    val bucketDisplayName: String?,
    val bucketId: Long,
    val artistName: String?,
    val artistId: Long,
    val albumArtworkUri: Uri
) {
    /** The file path (the DATA column). */
    val path: String
        get() = data ?: ""

    /** The content URI the item is read and shown through. */
    val uri: Uri
        get() = contentUri

    /** Second line under the title: the artist. */
    val subtitle: String?
        get() = artistName

    /** Picture shown for the item: a song's album art, otherwise the item itself. */
    val thumbnail: Uri
        get() = if (albumArtworkUri.scheme == "content") albumArtworkUri else contentUri

    val thumbnailPath: String
        get() = thumbnail.toString()
}
