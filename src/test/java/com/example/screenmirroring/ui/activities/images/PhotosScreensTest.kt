/*
 * Drives the photos screens over a MediaStore image collection filled with three rows, and checks
 * what each screen starts when tapped. Setup clears the purchase flags and the three static image
 * lists in ImageRepository, installs the media store, grants the image and video read permissions
 * and inserts the rows: two in bucket 10 "Camera" and one in bucket 20 "Screenshots", with
 * modified times 100, 200 and 300. Tests build an activity, wait until a list holds the expected
 * count, lay it out and click a row, then read the started intent from the Robolectric shadow. The
 * viewer test depends on the photos screen having filled ImageRepository first, so that screen is
 * built before the viewer.
 */
package com.example.screenmirroring.ui.activities.images

import app.media.loader.waitFor
import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import allimages.ImageAlbumsFragment
import allimages.ImagesFragment
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.media.loader.FakeMediaStore
import app.media.loader.ImagesLoad
import app.ui.adapter.ImageItemHolder
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.example.screenmirroring.ui.activities.SubscriptionActivity
import com.example.screenmirroring.ui.activities.images.subscaleview.SubsamplingScaleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ImageRepository
import java.util.concurrent.TimeUnit

/** J21 photos (grid, cast, albums tab) and J22 (album images, image viewer) on a fake MediaStore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhotosScreensTest {
    /**
     * A getter rather than a stored value, because Robolectric creates a new application for each
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun photosOnTheDevice() {
        // All of these are static, so values from a previous test would otherwise still be there.
        PurchaseManager.hasSubscription = false
        PurchaseManager.hasLifetime = false
        ImageRepository.allImages = emptyList()
        ImageRepository.albumImages = emptyList()
        ImageRepository.imageList = emptyList()
        FakeMediaStore.install()
        // Both read permissions are granted up front; the denial test later revokes the image one
        // alone.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Arguments are id, file name, bucket id, bucket name and modified time; newest first
        // gives ids 3, 2, 1, and bucket 10 holds ids 1 and 3.
        image(1, "beach.jpg", 10, "Camera", 100)
        image(2, "shot.png", 20, "Screenshots", 200)
        image(3, "party.jpg", 10, "Camera", 300)
    }

    /**
     * Inserts one row with the raw MediaStore column names; the path under /sdcard is built from
     * the bucket name and file name.
     */
    private fun image(id: Long, name: String, bucketId: Long, bucket: String, modified: Long) {
        app.contentResolver.insert(ImagesLoad.imagesCollection(), ContentValues().apply {
            put("_id", id); put("_display_name", name); put("mime_type", "image/jpeg")
            put("_data", "/sdcard/$bucket/$name"); put("bucket_id", bucketId)
            put("bucket_display_name", bucket); put("date_modified", modified)
        })
    }


    /**
     * measure(0, 0) passes UNSPECIFIED specs, then layout fixes the bounds at 720 x 1280 so row
     * holders are created; waitFor keeps asking until the holder for position exists and then
     * clicks its view.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0); layout(0, 0, 720, 1280)
        waitFor { findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    @Test
    fun photosGridShowsDeviceImagesAndATapCastsThePhoto() {
        val activity = Robolectric.buildActivity(ImagesActivity::class.java).setup().get()
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<ImagesFragment>().single()
        // Waits until the grid shows all three inserted images.
        val list = waitFor { grid.binding.recyclerView.takeIf { (it.adapter?.itemCount ?: 0) == 3 } }

        list.tap(1)
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(DevicesDiscoveryActivity::class.java.name, picker.component!!.className)
        assertEquals("photo", picker.getStringExtra("type"))
        // Position 1 of the newest-first grid is id 2, and the picker gets that index together
        // with the list below.
        assertEquals(1, picker.getIntExtra("pos", -1))
        // Newest modified first: 300, 200, 100 map to ids 3, 2, 1.
        assertEquals(listOf(3L, 2L, 1L), CastingMediaPlayerActivity.mediaList!!.map { it.id })
    }

    @Test
    fun albumsTabListsBucketsAndOpensTheAlbum() {
        val activity = Robolectric.buildActivity(ImagesActivity::class.java).setup().get()
        activity.binding!!.imageFragViewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val albums = activity.supportFragmentManager.fragments.filterIsInstance<ImageAlbumsFragment>().single()
        // Two rows, one per bucket id (10 and 20).
        val list = waitFor { albums.binding.recyclerView.takeIf { (it.adapter?.itemCount ?: 0) == 2 } }

        list.tap(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumImagesActivity::class.java.name, started.component!!.className)
        // Resolving the intent through the package manager confirms the album screen is declared
        // in the manifest, not only named in the intent.
        assertNotNull(app.packageManager.resolveActivity(started, 0))
        // The first album row is the Camera bucket, id 10.
        assertEquals(10L, started.getLongExtra("albumId", -1))
    }

    @Test
    fun albumScreenShowsTheAlbumsImages() {
        val intent = Intent(app, AlbumImagesActivity::class.java).putExtra("albumId", 10L)
        val activity = Robolectric.buildActivity(AlbumImagesActivity::class.java, intent).setup().get()
        val list = waitFor { activity.binding.recyclerView.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(2, list.adapter!!.itemCount)
        // Only bucket 10's images, newest first: modified 300 (id 3) before 100 (id 1).
        assertEquals(listOf(3L, 1L), ImageRepository.getAlbumImages().map { it.id })
    }

    @Test
    fun albumScreenOffersThePermissionSheetWhenTheRequestIsDenied() {
        // Only the image permission is denied; the video one stays granted from setup.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        CastUtils.wifiDisplayActive = false
        val intent = Intent(app, AlbumImagesActivity::class.java).putExtra("albumId", 10L)
        val activity = Robolectric.buildActivity(AlbumImagesActivity::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Feeds back the request the activity itself made, with a denial for it, which drives the
        // screen's denial branch.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idling lets the bottom sheet's fragment transaction commit, so isAdded can be true.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.permissionBottomSheet.isAdded)
    }

    @Test
    fun imageViewerPagesThroughImagesCastsThePageTappedAndItsMirrorButtonAsksForASubscription() {
        // The photos screen fills the image list the viewer pages through.
        Robolectric.buildActivity(ImagesActivity::class.java).setup()
        // Here waitFor's lambda returns a Boolean, used only to block until the photos screen has
        // loaded all three images.
        waitFor { ImageRepository.getAllImages().size == 3 }
        // Position 2 is the last of the three, id 1 in the newest-first order.
        val intent = Intent(app, ImageViewerActivity::class.java).putExtra("image_position", 2)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val pager = waitFor { viewer.binding!!.recyclerView.takeIf { (it.adapter?.itemCount ?: 0) == 3 } }
        assertEquals(3, pager.adapter!!.itemCount)
        // The pager needs a layout pass before holders exist for findViewHolderForAdapterPosition.
        pager.measure(0, 0); pager.layout(0, 0, 720, 1280)
        val page = waitFor { pager.findViewHolderForAdapterPosition(2) } as ImageItemHolder
        // The page view is cast to the subsampling image view to check that a bitmap source was
        // set on it.
        assertTrue((page.binding.subtitle as SubsamplingScaleImageView).hasImage())
        page.binding.subtitle.performClick()
        val picker = shadowOf(viewer).nextStartedActivity
        assertEquals(DevicesDiscoveryActivity::class.java.name, picker.component!!.className)
        assertEquals("photo", picker.getStringExtra("type"))
        assertEquals(2, picker.getIntExtra("pos", -1))

        // With no subscription, the viewer's mirror button opens SubscriptionActivity for result
        // 110, not the premium screen used by the galleries.
        viewer.binding!!.itemBinding.screenMirrorButton.performClick()
        val paywall = shadowOf(viewer).nextStartedActivityForResult
        assertEquals(SubscriptionActivity::class.java.name, paywall.intent.component!!.className)
        assertEquals(110, paywall.requestCode)
    }
}
