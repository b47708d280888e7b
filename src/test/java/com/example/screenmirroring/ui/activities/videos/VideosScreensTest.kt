/*
 * Puts three videos in two buckets (Movies with id 5, and DCIM with id 6 holding two) into
 * FakeMediaStore. It then opens VideosActivity and checks the grid, the folders tab and one
 * folder's screen. Tapping a video is expected to start DevicesDiscoveryActivity with type "video"
 * and the tapped position. A folder screen opened without video access is expected to ask for
 * READ_MEDIA_VIDEO. The @Before method resets the shared purchase, ad and repository state and
 * loads the rows. The two RecyclerView helpers wait for loading to finish and then tap a laid-out
 * item.
 */
package com.example.screenmirroring.ui.activities.videos

import app.media.loader.waitFor
import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.media.MediaMetadataRetriever
import android.net.Uri
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdsManager
import app.ads3.PurchaseManager
import app.media.loader.BucketsLoader
import app.media.loader.FakeMediaStore
import app.ui.video.VideoAlbumsFragment
import app.ui.video.VideoFragment
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import utils.ViewUtils
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.MediaRepository
import java.util.concurrent.TimeUnit

/** J23: the videos grid and folders tab over a fake MediaStore, and one folder's videos. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideosScreensTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun videosOnTheDevice() {
        // Static state is reset so that one test's purchase flags, ad or cached media list do not
        // carry into the next.
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        AdsManager.interstitialAd = null
        MediaRepository.mediaItems = emptyList()
        // Installed before any inserts, so the rows below go into the FakeMediaStore.
        FakeMediaStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        video(1, "Trip", "Movies", 5, 100)
        video(2, "Party", "DCIM", 6, 200)
        // date_modified values 100, 200 and 300 make Cake the newest. The grid test expects Cake
        // first in MediaRepository.videos.
        video(3, "Cake", "DCIM", 6, 300)
    }

    /**
     * Writes one row with the MediaStore columns the loaders read, using the bucket name and id as
     * the folder.
     */
    private fun video(id: Long, title: String, bucket: String, bucketId: Long, modified: Long) {
        app.contentResolver.insert(BucketsLoader.videosCollection(), ContentValues().apply {
            put("_id", id); put("title", title); put("_display_name", "$title.mp4"); put("_data", "/sdcard/$bucket/$title.mp4")
            put("duration", 5000L); put("_size", 10L); put("date_modified", modified)
            put("bucket_id", bucketId); put("bucket_display_name", bucket)
        })
    }


    private fun RecyclerView.tap(position: Int) {
        // 720 by 1280 px is the 360dp by 640dp configuration at xhdpi. Measuring and laying out
        // first lets the recycler create view holders to click.
        measure(0, 0); layout(0, 0, 720, 1280)
        // The lambda goes to waitFor, and the item view of the non-null holder it yields is
        // clicked.
        waitFor { findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /**
     * Returns null until the adapter holds exactly count items, so a waitFor caller waits until
     * loading has finished.
     */
    private fun RecyclerView.withItems(count: Int) = takeIf { (it.adapter?.itemCount ?: 0) == count }

    @Test
    fun tappingAVideoAsksForATvToCastItTo() {
        val activity = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        // single() fails unless the activity holds exactly one VideoFragment.
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        // Three rows were inserted, so all three must be listed.
        val list = waitFor { grid.binding.recyclerView.withItems(3) }

        list.tap(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DevicesDiscoveryActivity::class.java.name, started.component!!.className)
        assertEquals("video", started.getStringExtra("type"))
        assertEquals(0, started.getIntExtra("pos", -1))
        assertEquals("Cake", MediaRepository.videos.first().title)
    }

    @Test
    fun foldersTabOpensAFoldersVideos() {
        val activity = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        // Page 1 is the folders tab. The idle lets its fragment be created before it is looked up.
        activity.binding.videoFragViewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val folders = activity.supportFragmentManager.fragments.filterIsInstance<VideoAlbumsFragment>().single()
        // Two buckets, Movies and DCIM, give two folders.
        val list = waitFor { folders.binding.albumsRecyclerView.withItems(2) }

        list.tap(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumVideosActivity::class.java.name, started.component!!.className)
        // Checks that the manifest declares the folder screen, so the intent can be resolved.
        assertNotNull(app.packageManager.resolveActivity(started, 0))
        // The first folder is expected to be DCIM (bucket 6), the folder that holds Party and
        // Cake.
        assertEquals(6L, started.getLongExtra("albumId", -1))

        // The folder screen keeps only files with a video track.
        for (id in listOf(2L, 3L)) ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(app, Uri.withAppendedPath(BucketsLoader.videosCollection(), "$id")),
            MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes"
        )
        // Metadata is registered only for ids 2 and 3, the two DCIM videos, so the folder list is
        // expected to reach 2.
        val album = Robolectric.buildActivity(AlbumVideosActivity::class.java, started).setup().get()
        val videos = waitFor { album.binding.recyclerView.withItems(2) }
        // Tapping the second item is expected to send pos 1.
        videos.tap(1)
        val cast = shadowOf(album).nextStartedActivity
        assertEquals(DevicesDiscoveryActivity::class.java.name, cast.component!!.className)
        assertEquals("video", cast.getStringExtra("type"))
        assertEquals(1, cast.getIntExtra("pos", -1))
    }

    @Test
    fun aFolderOpenedOnlineAsksForTheVideoPermission() {
        // Video access is denied while image access stays granted, so only READ_MEDIA_VIDEO should
        // be requested.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val intent = Intent(app, AlbumVideosActivity::class.java).putExtra("albumId", 6L)
        val screen = Robolectric.buildActivity(AlbumVideosActivity::class.java, intent).setup()
        val online = ViewUtils.isNetworkAvailable(screen.get())
        // Safe calls turn a missing request into null, which then fails the equality check below.
        val requested = shadowOf(screen.get()).lastRequestedPermission?.requestedPermissions?.toList()
        // The screen is destroyed before the asserts, so a failing assert does not leave it
        // running.
        screen.destroy()
        assertTrue(online)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_VIDEO), requested)
    }
}
