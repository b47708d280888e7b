/*
 * Builds the album list from the external audio collection in one pass over rows that have a
 * non-null album name, sorted by album name and then by date added. It emits an AlbumItem the
 * first time each album id appears and then posts the list to mutableAlbums. For each new album, a
 * second query over that album id counts its rows to get songCount, so each album costs one extra
 * query. The seen-id set and the running id/name pair share the de-duplication work.
 */
package app.media.loader

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.model.AlbumItem
import com.example.screenmirroring.viewmodels.AudioViewModel

/**
 * Emits one AlbumItem for each distinct album id, with its art URI and song
 * count.
 */
class AlbumsLoader(private val viewModel: AudioViewModel) {

    /**
     * The queries run synchronously inside this suspend function, and no dispatcher switch happens
     * here.
     */
    suspend fun load() {
        val mutableAlbum = viewModel.mutableAlbums
        val repository = viewModel.audiosRepository
        val albumsList : MutableList<AlbumItem> = mutableListOf()
        // Holds every album id already emitted, so an id that reappears after other rows is not
        // added twice.
        val seenAlbumIds = hashSetOf<Long>()

        val contentResolver = repository.context.contentResolver

        val projection = arrayOf(
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA,
        )

        // Rows are ordered by album name, so a new entry starts whenever the id or name differs
        // from the previous row and the id has not been seen yet.
        val cursor : Cursor? = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            "${MediaStore.Audio.Media.ALBUM} IS NOT NULL",
            null,
            "${MediaStore.Audio.Media.ALBUM} ASC, ${MediaStore.Audio.Media.DATE_ADDED} ASC",
        )
        cursor?.use { c ->

            val albumIdColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val albumNameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)

            // Starts at -1 with an empty name so that the first row always counts as a change.
            var currentAlbumId : Long = -1
            var currentAlbumName = ""
            var firstFound = false

            while (c.moveToNext()){

                val albumId = c.getLong(albumIdColumn)
                val albumName = c.getString(albumNameColumn)

                if (albumId != currentAlbumId || albumName != currentAlbumName) {
                    currentAlbumId = albumId
                    currentAlbumName = albumName
                    // On a change, firstFound comes from the seen set, so a fresh id is emitted
                    // and a known id is skipped. For example, rows (1,"A"), (2,"B"), (1,"C") emit
                    // ids 1 and 2 only.
                    firstFound = albumId in seenAlbumIds
                }

                if (!firstFound) {
                    val albumArt = ContentUris.withAppendedId (
                        Uri.parse("content://media/external/audio/albumart"),
                        albumId
                    ).toString()

                    // The album's songs are counted by stepping through a cursor that carries
                    // every column, and a null cursor counts as 0 because moveToNext is reached
                    // only through the safe call.
                    val songCount : Int = contentResolver.query (
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        "${MediaStore.Audio.Media.ALBUM_ID} = ?",
                        arrayOf(albumId.toString()),
                        null
                    ).use {
                        // This lambda parameter shadows the outer cursor, so inside it refers to
                        // the counting query's cursor.
                        cursor ->
                        var count = 0
                        while (cursor?.moveToNext() == true) {
                            count++
                        }
                        count
                    }

                    // albumArt is stored here as a String, while the song loaders keep a Uri.
                    albumsList.add(AlbumItem(title = albumName, albumArt = albumArt, id = albumId, songCount = songCount))
                    seenAlbumIds.add(albumId)
                    // Later rows of the same album are skipped, including after interleaved rows.
                    firstFound = true
                }

            }

        }
        // The list is posted once after the outer cursor closes, and it is empty when the query
        // returned null.
        mutableAlbum.postValue(albumsList)
    }
}
