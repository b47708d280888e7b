/*
 * Reads every row of the external audio collection, newest first by date added, and turns each
 * kept row into a MediaItem with content and album-art URIs. Rows whose display name ends in .mp4,
 * or whose duration is not positive, are dropped, and a missing name, album or artist gets fixed
 * text. The list goes to AudioRepository.songs only if the query returned a cursor. mutableAudios
 * then receives a Boolean telling whether that happened, not the list itself, so observers read
 * the songs from the repository.
 */
package app.media.loader

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.model.MediaItem
import app.media.repository.AudioRepository
import com.example.screenmirroring.viewmodels.AudioViewModel

class SongsLoader(private val viewModel: AudioViewModel) {

    suspend fun load() {
        val mutableAudios = viewModel.mutableAudios
        val repository = viewModel.audiosRepository
        val songs: MutableList<MediaItem> = mutableListOf()

        val projection = arrayOf (
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
        )

        // A null selection returns every row of the collection, with no filter on the kind of
        // audio.
        val selection = null
        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"

        // The safe calls leave the cursor null when context or its resolver is null, and
        // hasRetrivedSongs records that null.
        val cursor: Cursor? = repository.context?.contentResolver?.query (
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            sortOrder
        )

        // Captured before use closes the cursor, and true means a query ran even if it matched no
        // rows.
        val hasRetrivedSongs = cursor != null
        cursor?.use {
            c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val albumColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumIdColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val artistColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val pathColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

            songs.clear()
            while(c.moveToNext()){
                val id = c.getLong(idColumn)
                // name falls back to "Unknown", so the isNotEmpty check below only rejects an
                // empty display name.
                val name = c.getString(nameColumn) ?: "Unknown"
                val duration = c.getLong(durationColumn)
                val album = c.getString(albumColumn) ?: "Unknown Album"
                val albumId = c.getLong(albumIdColumn)
                val artist = c.getString(artistColumn) ?: "Unknown Artist"
                val path = c.getString(pathColumn)

                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    id
                )

                val albumArtUri = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"),
                    albumId
                )

                // Matches on the display name's suffix with case ignored, so "clip.MP4" is skipped
                // as well as "clip.mp4".
                if (name.endsWith(".mp4", ignoreCase = true)) {
                    continue
                }

                // A zero or negative duration excludes the row, so a length stored as 0 never
                // reaches the list.
                if (name.isNotEmpty() && duration > 0) {
                    // The value stays in milliseconds, as MediaStore reports DURATION, and is only
                    // converted to text.
                    val durationInMillis = duration.toString()
                    songs.add(
                        MediaItem(
                            id,
                            name,
                            "",
                            "",
                            path,
                            durationInMillis,
                            "",
                            contentUri,
                            album,
                            albumId,
                            artist,
                            0L,
                            albumArtUri
                        )
                    )
                }
            }

        }


        // A null cursor leaves the previous AudioRepository.songs untouched, while a cursor with
        // no rows replaces it with an empty list.
        if(hasRetrivedSongs) {
            AudioRepository.songs = songs
        }
        // Observers receive only this success flag, so they must read AudioRepository.songs to get
        // the list.
        mutableAudios.postValue(hasRetrivedSongs)
    }

}
