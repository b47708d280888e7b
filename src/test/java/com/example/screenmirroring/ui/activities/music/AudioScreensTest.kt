/*
 * Checks the music screen's songs, albums and artists tabs and the album and artist screens they
 * open, over MediaStore audio rows added in setup. Setup clears the purchase flags, the
 * interstitial ad and the repository's song list, installs the media store, grants audio read
 * permission and inserts three songs across two albums and two artists. Each screen is opened
 * through open(), which records its controller so the closing step can tear screens down in
 * reverse order. A test picks a tab, waits until its list holds an exact count, scrolls to and
 * clicks a row, then checks the started intent and, for casting, the shared media list handed to
 * the player.
 */
package com.example.screenmirroring.ui.activities.music

import app.media.loader.waitFor
import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdsManager
import app.ads3.PurchaseManager
import app.audio.AudioFragment
import app.audio2.AudioListFragment
import app.media.loader.FakeMediaStore
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import repository.AudioRepository
import java.util.concurrent.TimeUnit

/** J25: the music screen's songs, albums and artists tabs over a fake MediaStore, and the album/artist screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AudioScreensTest {
    /**
     * A getter, because Robolectric gives each test a new application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers opened by the current test, in opening order, for closeScreens.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun songsOnTheDevice() {
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        // With no interstitial ad loaded, taps lead straight to the next screen.
        AdsManager.interstitialAd = null
        AudioRepository.songs = emptyList()
        FakeMediaStore.install()
        // Home opens the music screen once READ_MEDIA_AUDIO is granted (HomeActivity.openAudios).
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // Arguments are id, title, album, album id, artist and artist id: Album X (100) holds
        // Alpha and Beta, Album Y (200) holds Gamma, Ann (7) has Alpha and Gamma, Bob (8) has
        // Beta.
        song(1, "Alpha", "Album X", 100, "Ann", 7)
        song(2, "Beta", "Album X", 100, "Bob", 8)
        song(3, "Gamma", "Album Y", 200, "Ann", 7)
    }

    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun song(id: Long, title: String, album: String, albumId: Long, artist: String, artistId: Long) {
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_id", id); put("title", title); put("_display_name", "$title.mp3"); put("_data", "/sdcard/Music/$title.mp3")
            // Duration grows with id (1000, 2000, 3000 ms), and date_added equals id, so newest
            // first is 3, 2, 1.
            put("duration", 1000L * id); put("album", album); put("album_id", albumId)
            put("artist", artist); put("artist_id", artistId); put("date_added", id)
        })
    }

    /**
     * The controller is recorded before setup() runs, so it is still torn down if setup throws.
     */
    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()


    private fun RecyclerView.tap(position: Int) {
        // Scrolls to the row (a song row is as tall as the list); the list may get a new adapter while it loads.
        waitFor { scrollToPosition(position); measure(0, 0); layout(0, 0, 720, 1280); findViewHolderForAdapterPosition(position) }
            .itemView.performClick()
    }

    /**
     * Returns null until the adapter holds exactly count items, so waitFor keeps polling through
     * partial loads.
     */
    private fun RecyclerView.withItems(count: Int) = takeIf { (it.adapter?.itemCount ?: 0) == count }

    /**
     * Selects the pager page, idles the looper so the fragment is attached, and returns the one
     * fragment of type F.
     */
    private inline fun <reified F> AudioActivity.tab(index: Int): F {
        binding.pager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun songsTabCastsATappedSong() {
        val music = open(AudioActivity::class.java)
        val songs = music.tab<AudioFragment>(0)
        val list = waitFor { songs.binding.recyclerView.withItems(3) }

        list.tap(1)
        val started = shadowOf(music).nextStartedActivity
        assertEquals(DevicesDiscoveryActivity::class.java.name, started.component!!.className)
        assertEquals("audio", started.getStringExtra("type"))
        // Position 1 of the newest-first list is Beta.
        assertEquals(1, started.getIntExtra("pos", -1))
        // Newest first: the player gets the device's songs in the order shown.
        assertEquals(listOf("Gamma.mp3", "Beta.mp3", "Alpha.mp3"), CastingMediaPlayerActivity.mediaList!!.map { it.title })
    }

    @Test
    fun albumsTabOpensAnAlbumsSongs() {
        val music = open(AudioActivity::class.java)
        val albums = music.tab<AudioListFragment>(1)
        // Two rows, one per album id.
        val list = waitFor { albums.binding.recyclerView.withItems(2) }

        list.tap(0)
        val started = shadowOf(music).nextStartedActivity
        assertEquals(AlbumAudiosActivity::class.java.name, started.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(started, 0))
        // The first album row is Album X, id 100.
        assertEquals(100L, started.getLongExtra("albumId", -1))

        val album = open(AlbumAudiosActivity::class.java, started)
        // Album X's two songs.
        val songs = waitFor { album.binding.recyclerView.withItems(2) }
        songs.tap(1)
        val cast = shadowOf(album).nextStartedActivity
        assertEquals(DevicesDiscoveryActivity::class.java.name, cast.component!!.className)
        assertEquals(1, cast.getIntExtra("pos", -1))
        // Here the album's songs come in Alpha, Beta order, so the tapped position 1 is Beta.
        assertEquals(listOf("Alpha", "Beta"), CastingMediaPlayerActivity.mediaList!!.map { it.title })
    }

    @Test
    fun artistsTabOpensAnArtistsSongs() {
        val music = open(AudioActivity::class.java)
        // A different AudioFragment class, from app.lifecycle, backs the artists tab.
        val artists = music.tab<app.lifecycle.AudioFragment>(2)
        val list = waitFor { artists.binding.recyclerView.withItems(2) }

        list.tap(0)
        val started = shadowOf(music).nextStartedActivity
        assertEquals(ArtistAudiosActivity::class.java.name, started.component!!.className)
        // The first artist row is Ann, id 7.
        assertEquals(7L, started.getLongExtra("artistId", -1))

        val artist = open(ArtistAudiosActivity::class.java, started)
        // Ann's two songs, Alpha and Gamma.
        val songs = waitFor { artist.binding.recyclerView.withItems(2) }
        songs.tap(1)
        val play = shadowOf(artist).nextStartedActivity
        // From the artist screen a tap plays the song on PlaySongActivity instead of opening the
        // casting picker; position 1 is Gamma.
        assertEquals(PlaySongActivity::class.java.name, play.component!!.className)
        assertEquals("Gamma", play.getStringExtra("audio_title"))
        assertEquals("Ann", play.getStringExtra("audio_artist"))
    }
}
