/*
 * Queries the external audio MediaStore for one artist's rows and turns each row into a MediaItem.
 * The items are posted to the view model's mutableSearchResults in title order. The
 * ContentResolver comes from viewModel.audiosRepository.context. Nothing is cached between calls,
 * so each load repeats the full query and replaces the posted list.
 */
package app.media.loader

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.media.model.MediaItem
import com.example.screenmirroring.viewmodels.AudioViewModel

/**
 * Loads the songs of one artist, sorted by title, and posts them to mutableSearchResults.
 */
class ArtistSongsLoader(private val viewModel: AudioViewModel, private val artistId: Long) {

    /**
     * Queries synchronously on the calling thread. postValue lets that thread be a background one.
     */
    fun load() {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
        )
        // The id is passed as a bound argument. For example, artistId 42 gives "artist_id = ?"
        // with the arguments ["42"].
        val selection = "${MediaStore.Audio.Media.ARTIST_ID} = ?"
        val selectionArgs = arrayOf(artistId.toString())
        val sortOrder = "${MediaStore.Audio.Media.TITLE} ASC"

        val songs = mutableListOf<MediaItem>()
        // If query returns null, no rows are read and an empty list is still posted, which
        // replaces earlier results. use closes the cursor even when a column lookup throws.
        viewModel.audiosRepository.context.contentResolver.query(
            collection, projection, selection, selectionArgs, sortOrder
        )?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val albumColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumIdColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val artistColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val pathColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                val albumId = c.getLong(albumIdColumn)
                // The arguments are positional. The album name and album id fill the
                // bucketDisplayName and bucketId slots, while albumName stays empty. Duration is
                // kept as text, so 215000 becomes "215000". The album-art URI has albumId
                // appended, so MediaItem.thumbnail picks it because its scheme is content.
                songs.add(
                    MediaItem(
                        id,
                        c.getString(titleColumn),
                        "",
                        "",
                        c.getString(pathColumn),
                        c.getLong(durationColumn).toString(),
                        "",
                        ContentUris.withAppendedId(collection, id),
                        c.getString(albumColumn),
                        albumId,
                        c.getString(artistColumn),
                        artistId,
                        ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
                    )
                )
            }
        }
        viewModel.mutableSearchResults.postValue(songs)
    }
}
