package com.example.screenmirroring.tvcasting.ui

import android.Manifest
import android.content.pm.PackageManager
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.videos.VideosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The casting-media hub (Home's "all devices"): a section whose media access is held opens at
 * once; another asks for access first and opens once it is granted; back closes the hub.
 */
@RunWith(RobolectricTestRunner::class)
class AllCastingMediaActivityTest {

    @Test
    fun sectionsOpenTheirGalleryOnceMediaAccessIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val hub = Robolectric.buildActivity(AllCastingMediaActivity::class.java).setup().get()
        hub.binding.btnPhotos.performClick()
        assertEquals(ImagesActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)

        hub.binding.btnVideos.performClick()
        val asked = shadowOf(hub).lastRequestedPermission
        assertTrue(Manifest.permission.READ_MEDIA_VIDEO in asked.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        hub.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.READ_MEDIA_VIDEO) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray()
        )
        assertEquals(VideosActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)

        hub.binding.backButton.performClick()
        assertTrue(hub.isFinishing)
    }
}
