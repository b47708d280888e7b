/*
 * Opens PlaySongActivity under Robolectric with the extras a tapped song carries, then checks that
 * the title, artist and album views show those extras and that the activity has created its
 * player.
 */
package com.example.screenmirroring.ui.activities.music

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.screenmirroring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The song player opened from an artist's song list shows the song it was given. */
@RunWith(RobolectricTestRunner::class)
class PlaySongActivityTest {

    @Test
    fun showsTheSongFromTheArtistList() {
        // The extras ArtistAudiosActivity puts on a tapped song.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlaySongActivity::class.java).apply {
            putExtra("audio_uri", "content://media/external/audio/media/7")
            putExtra("audio_title", "Song title")
            putExtra("audio_artist", "Artist name")
            putExtra("audio_album", "Album name")
            putExtra("audio_id", 7L)
            putExtra("cameFromModifyAudios", true)
        }
        // setup() takes the activity through create, start and resume, so the views are filled and
        // the player is built before the asserts run.
        val controller = Robolectric.buildActivity(PlaySongActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("Song title", activity.findViewById<TextView>(R.id.play_song_title).text.toString())
        assertEquals("Artist name", activity.findViewById<TextView>(R.id.play_song_artist).text.toString())
        assertEquals("Album name", activity.findViewById<TextView>(R.id.play_song_album).text.toString())
        // This only checks that a player exists after setup, not that it plays.
        assertNotNull(activity.player)
        // Runs the lifecycle to its end so the activity's own teardown handlers run inside this
        // test.
        controller.pause().stop().destroy()
    }
}
