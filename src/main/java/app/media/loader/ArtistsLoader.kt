/*
 * Builds one ArtistItem per run of rows that share an artist id and name, reading the external
 * audio collection filtered to a non-null artist and sorted by artist name. It then posts the list
 * to mutableFavorites. Each entry takes its art from the album id of the artist's first row and
 * its song count from a second query over that artist id. No check spans separate runs, so an
 * artist whose rows are split by another id or name yields one entry per run.
 */
package app.media.loader

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.model.ArtistItem
import com.example.screenmirroring.viewmodels.AudioViewModel

class ArtistsLoader(private val viewModel: AudioViewModel) {

    suspend fun load() {
        val mutableArtist = viewModel.mutableFavorites
        val repository = viewModel.audiosRepository
        val artistsList : MutableList<ArtistItem> = mutableListOf()
        val seenAlbumIds = hashSetOf<Long>()

        val contentResolver = repository.context.contentResolver

        val projection = arrayOf(
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM_ID
        )

        val cursor : Cursor? = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            "${MediaStore.Audio.Media.ARTIST} IS NOT NULL",
            null,
            "${MediaStore.Audio.Media.ARTIST} ASC"
        )

        cursor?.use {
            c ->

            val artistIdColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            val artistNameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val albumIdColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)

            // Starts at -1 with an empty name so that the first row always opens a new run.
            var lastArtistId : Long = -1
            var lastArtistName = ""
            var firstFound = false

            while (c.moveToNext()){
                val artistId = c.getLong(artistIdColumn)
                val artistName = c.getString(artistNameColumn)
                val songAlbumId = c.getLong(albumIdColumn)

                // A change in either the id or the name starts a new run. For example, rows
                // (5,"X"), (5,"X"), (7,"X") give two entries, for ids 5 and 7.
                if (artistId != lastArtistId || artistName != lastArtistName) {
                    lastArtistId = artistId
                    lastArtistName = artistName
                    firstFound = false
                }

                if (!firstFound) {
                    // The art comes from the album of whichever row opens the run, and with no
                    // secondary sort key that is the first row the provider returns for the
                    // artist.
                    val selectedArtistItem = ContentUris.withAppendedId( Uri.parse("content://media/external/audio/albumart"),
                        songAlbumId
                    ).toString()

                    // Counts every row with this artist id, whatever its name, by stepping through
                    // a cursor, and a null cursor counts as 0.
                    val songCount : Int = contentResolver.query (
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null,
                        "${MediaStore.Audio.Media.ARTIST_ID} = ?",
                        arrayOf(artistId.toString()),
                        null
                    ).use {
                            cursor ->
                        var count = 0
                        while (cursor?.moveToNext() == true) {
                            count++
                        }
                        count
                    }

                    artistsList.add(ArtistItem(title = artistName, id = artistId, albumArt = selectedArtistItem, songCount = songCount ))
                    seenAlbumIds.add(artistId)
                    // Marks the run as emitted, so its remaining rows are skipped until the id or
                    // name changes.
                    firstFound = true

                }
            }
        }
        // The list is posted once after the cursor closes, and it is empty when the query returned
        // null.
        mutableArtist.postValue(artistsList)
    }
}
