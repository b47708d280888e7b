package app.media.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.activities.ChannelPlayActivity
import com.example.screenmirroring.viewmodels.VideoPlayerViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.PlaybackPlayerBuilder
import player.PlayerImpl

/**
 * The app's player (PlaybackPlayerBuilder -> PlayerImpl over the served ExoPlayer) reaches the ready
 * state on a local media file (through the local player's view model) and on an mp4 URL served on
 * this machine (as the IPTV player opens a channel); ChannelPlayActivity opens such a URL too.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerReadyTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper (and the clock the playback thread waits on) until the player is ready. The
     * stand-in audio track plays what it is given at once, so a short clip may already be at its end
     * (ENDED, which only follows READY) when the state is read.
     */
    private fun awaitReady(player: Player) {
        val readyOrEnded = setOf(Player.STATE_READY, Player.STATE_ENDED)
        val deadline = System.currentTimeMillis() + 20_000
        while (player.playbackState !in readyOrEnded && player.playerError == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertNull(player.playerError)
        assertTrue(player.playbackState in readyOrEnded)
    }

    @Test
    fun localFileThroughTheVideoPlayerViewModel() {
        val file = File(context.cacheDir, "clip.mp4").apply { writeBytes(TestMedia.mp4()) }
        val item = app.media.model.MediaItem(
            1L, "Clip", "clip.mp4", "video/mp4", file.path, "500", null, Uri.fromFile(file),
            null, 0L, null, 0L, Uri.EMPTY
        )
        val player = PlaybackPlayerBuilder(context).build()
        val viewModel = VideoPlayerViewModel(SavedStateHandle(), player)
        viewModel.savedState.putValue(true, "LANDSCAPE_MODE_BOOLEAN")
        assertEquals(true, viewModel.savedState.get<Boolean>("LANDSCAPE_MODE_BOOLEAN"))

        viewModel.initializePlayer(listOf(item), -1)
        awaitReady(player)
        assertEquals("Clip", player.currentMediaItem?.mediaMetadata?.title)
        assertEquals(500L, player.duration)

        player.playAndPause()
        assertEquals(false, player.playWhenReady)
        player.nativeRelease()
    }

    @Test
    fun mp4UrlServedOnThisMachine() {
        val server = TestMedia.serve("/channel.mp4", TestMedia.mp4())
        try {
            val player: PlayerImpl = PlaybackPlayerBuilder(context).build()
            player.setMediaItem(MediaItem.fromUri(Uri.parse("http://localhost:${server.address.port}/channel.mp4")))
            player.prepare()
            player.playWhenReady = true
            awaitReady(player)
            assertEquals(500L, player.duration)
            player.release()
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun channelPlayActivityOpensAnMp4UrlServedOnThisMachineAndPlaysAgainWhenTheUserComesBack() {
        val server = TestMedia.serve("/live/one.mp4", TestMedia.mp4())
        try {
            val url = "http://localhost:${server.address.port}/live/one.mp4"
            val intent = Intent(context, ChannelPlayActivity::class.java).putExtra("PATH", url)
            val controller = Robolectric.buildActivity(ChannelPlayActivity::class.java, intent).setup()
            val playerView = controller.get().findViewById<PlayerView>(R.id.playerView)
            val first = playerView.player!!
            awaitReady(first)
            assertEquals(url, first.currentMediaItem?.localConfiguration?.uri.toString())
            // Leaving releases the player; coming back builds a new one on the same stream.
            controller.pause().stop().restart().resume()
            val player = playerView.player!!
            assertNotSame(first, player)
            awaitReady(player)
            assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())
            controller.pause().stop().destroy()
        } finally {
            server.stop(0)
        }
    }
}
