/*
 * Queries the external audio collection for the tracks of one album id and maps each row into a
 * MediaItem that carries a playback content URI and an album-art URI. It then posts the finished
 * list to the view model's mutableFolders. Rows come back sorted by title ascending, so the posted
 * list keeps that order. If the query returns no cursor, the list is still posted, and observers
 * receive an empty list.
 */
package app.media.loader

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.media.model.MediaItem
import com.example.screenmirroring.viewmodels.AudioViewModel

/**
 * albumId is matched against the ALBUM_ID column and is turned into a string because selection
 * arguments are bound as text.
 */
class AlbumSongsLoader(private val viewModel: AudioViewModel, private val albumId: Long) {

    /**
     * The query and the cursor walk run synchronously inside this suspend function, since nothing
     * here switches dispatcher.
     */
    suspend fun load() {
        val mutableFolders = viewModel.mutableFolders
        val repository = viewModel.audiosRepository
        val songs : MutableList<MediaItem> = mutableListOf()

        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA,
        )

        // The placeholder keeps albumId out of the SQL text, and its value is bound from
        // selectionArgs.
        val selection = "${MediaStore.Audio.Media.ALBUM_ID} = ?"
        val selectionArgs = arrayOf(albumId.toString())

        val sortOrder = "${MediaStore.Audio.Media.TITLE} ASC"

        val contentResolver = repository.context.contentResolver
        val cursor = contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

        // use closes the cursor after the loop, including when an exception is thrown, and a null
        // cursor skips straight to posting the empty list.
        cursor?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val albumColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val artistColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val albumIdColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val pathColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                // Title, album and artist are passed to MediaItem without the fallback text that
                // SongsLoader substitutes.
                val title = c.getString(titleColumn)
                val duration = c.getLong(durationColumn)
                val album = c.getString(albumColumn)
                val artist = c.getString(artistColumn)
                val path = c.getString(pathColumn)
                val songAlbumId = c.getLong(albumIdColumn)

                // The song URI is the collection URI with the row id appended as its last path
                // segment.
                val songContentUri = ContentUris.withAppendedId(collection, id)

                // The album id is appended to the album-art base URI, and the result is only a
                // reference that is not checked for an existing image.
                val songAlbumArtUri = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"),
                    songAlbumId
                )

                // The arguments are positional: empty strings and 0L fill fields this query does
                // not read, and the duration in milliseconds is stored as its decimal string.
                songs.add(
                    MediaItem(
                        id,
                        title,
                        "",
                        "",
                        path,
                        duration.toString(),
                        "",
                        songContentUri,
                        album,
                        songAlbumId,
                        artist,
                        0L,
                        songAlbumArtUri
                    )
                )
            }
        }
        // The list is posted once after the cursor block, so observers get one complete list per
        // load.
        mutableFolders.postValue(songs)
    }
}
