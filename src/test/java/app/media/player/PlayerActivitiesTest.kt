/*
 * Launches the two player activities under Robolectric and waits for each one's media3 player to
 * reach READY or ENDED. The local test places one item in MediaRepository.mediaItems and opens
 * VideoPlayerActivity at position 0. The IPTV test serves the generated MP4 from a loopback HTTP
 * server and passes its URL and a channel name as extras. Both then pause, stop and destroy the
 * activity.
 */
package app.media.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.cast.CastViewModel
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.activities.IptvChannelsPlayerActivity
import com.example.screenmirroring.ui.activities.VideoPlayerActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.MediaRepository

/**
 * The local video player opens on a media file from the video list, and the IPTV player on an mp4
 * URL served on this machine; each one's player reaches the ready state.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivitiesTest {
    /**
     * Supplies the cache directory for the test file and is passed to the Intents and to Koin.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Until READY, or ENDED (which only follows READY: the stand-in audio track plays a short clip at once). */
    private fun awaitReady(player: () -> Player?) {
        val readyOrEnded = setOf(Player.STATE_READY, Player.STATE_ENDED)
        // Twenty seconds of wall-clock time. The loop stops on a ready or ended state, on a player
        // error, or at the deadline, and the assertions after it tell these cases apart.
        val deadline = System.currentTimeMillis() + 20_000
        while (player()?.playbackState !in readyOrEnded && player()?.playerError == null &&
            System.currentTimeMillis() < deadline
        ) {
            // Advances the main looper's clock by 10 ms so queued player callbacks run, and the
            // short sleep gives the real playback thread time to work.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertNull(player()?.playerError)
        assertTrue(player()?.playbackState in readyOrEnded)
    }

    @Test
    fun videoPlayerActivityPlaysALocalFile() {
        // The generated clip is written to a real file so that the file URI below can be opened.
        val file = File(context.cacheDir, "movie.mp4").apply { writeBytes(TestMedia.mp4()) }
        MediaRepository.mediaItems = listOf(
            app.media.model.MediaItem(
                7L, "Holiday", "movie.mp4", "video/mp4", file.path, "500", null, Uri.fromFile(file),
                "Camera", 1L, null, 0L, Uri.EMPTY
            )
        )
        // The position extra 0 selects the single item in the list.
        val intent = Intent(context, VideoPlayerActivity::class.java).putExtra("position", 0)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()

        awaitReady { activity.viewModel.player }
        assertEquals("Holiday", activity.viewModel.player?.currentMediaItem?.mediaMetadata?.title)
        // The activity's PlayerView must be bound to the same player instance that its view model
        // holds.
        assertEquals(activity.viewModel.player, activity.playerView.player)
        controller.pause().stop().destroy()
    }

    @Test
    fun iptvPlayerOpensAnMp4UrlServedOnThisMachine() {
        // The server binds an ephemeral loopback port and is stopped in finally, even if an
        // assertion fails.
        val server = TestMedia.serve("/live/channel.mp4", TestMedia.mp4())
        try {
            // The player takes the cast view model from Koin; the app's modules register it when the
            // Application starts them, else it is registered here.
            if (GlobalContext.getOrNull() == null) {
                startKoin { modules(module { single { CastViewModel(context as Application) } }) }
            }
            // The port comes from the server's bound address.
            val url = "http://localhost:${server.address.port}/live/channel.mp4"
            val intent = Intent(context, IptvChannelsPlayerActivity::class.java)
                .putExtra("url", url)
                .putExtra("channel_name", "News 24")
            val controller = Robolectric.buildActivity(IptvChannelsPlayerActivity::class.java, intent).setup()
            val playerView = controller.get().findViewById<PlayerView>(R.id.playerView)

            awaitReady { playerView.player }
            assertEquals(url, playerView.player?.currentMediaItem?.localConfiguration?.uri.toString())
            // findViewById returns null if the play/pause control is not in the player view's
            // layout, and the id comparison then fails.
            assertEquals(R.id.exo_play_pause, playerView.findViewById<ImageView>(R.id.exo_play_pause)?.id)
            controller.pause().stop().destroy()
        } finally {
            server.stop(0)
        }
    }
}
