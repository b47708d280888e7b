package com.example.screenmirroring.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads3.AdsManager
import app.ads3.PurchaseManager
import app.casting.callbacks.ReviewFlowCompleteListener
import app.databinding.ActivityHomeBinding
import app.dialog2.ConfirmDialogFragment
import app.dialog2.ExitDialogFragment2
import app.dialog2.PermissionBottomSheet
import app.ui.handlers.HomeActivityAction
import app.ui.handlers.HomeActivityPermissionCallback
import app.ui.handlers.HomeActivityRunnable
import app.ui.handlers.HomeBindingInflater
import app.ui.handlers.HomePermissionAction
import app.ui.handlers.InjectedActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.example.screenmirroring.ui.activities.videos.VideosActivity
import com.google.android.gms.internal.measurement.x_2
import navigation.ActivityLauncher
import utils.ViewUtils

/**
 * The hub every screen is reached from. Each button runs a HomeActivityAction of its kind; the
 * permission answers go to HomeActivityPermissionCallback under the case of their request.
 */
class HomeActivity : InjectedActivity<ActivityHomeBinding>(2, HomeBindingInflater) {

    companion object {
        /** Request code with no screen behind it. */
        const val REQUEST_PLACEHOLDER = 0

        /** Request code of the screen-capture consent asked before mirroring. */
        const val REQUEST_SCREEN_CAPTURE = 99
    }

    /**
     * Gates the screens a tap opens: cleared when a permission grant opens a media list, set
     * again when Home comes back to the front, so one tap opens one screen.
     */
    var firstLaunch = true

    /** Set once the user has granted screen capture (request 99). */
    var hasProjectionPermission = false

    /** The dialog shown once when premium becomes active. */
    val proDialog: Lazy<ConfirmDialogFragment> = lazy { ConfirmDialogFragment() }

    /** Shown after repeated media-permission denials; its button opens the app's settings. */
    val permissionBottomSheet: PermissionBottomSheet by lazy { PermissionBottomSheet({ HomePermissionAction(this, 2).invoke() }, this) }

    /** Shown when the notification permission is denied for good; opens the app's settings. */
    val notPermissionBottomSheet: PermissionBottomSheet by lazy { PermissionBottomSheet({ HomePermissionAction(this, 1).invoke() }, this) }

    val documentPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            HomeActivityPermissionCallback(this, 1).onActivityResult(it)
        }

    val videoPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            HomeActivityPermissionCallback(this, 2).onActivityResult(it)
        }

    val videoPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            HomeActivityPermissionCallback(this, 3).onActivityResult(it)
        }

    val audioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            HomeActivityPermissionCallback(this, 4).onActivityResult(it)
        }

    val imagePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            HomeActivityPermissionCallback(this, 5).onActivityResult(it)
        }

    val imagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            HomeActivityPermissionCallback(this, 6).onActivityResult(it)
        }

    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            HomeActivityPermissionCallback(this, 7).onActivityResult(it)
        }

    fun getPrefs(): SharedPreferences = sharedPrefs

    override fun onThemeApplied() {
        val b = binding
        click(b.layoutCastHelpFeedback, 0)
        click(b.btnFeedback, 1)
        click(b.layoutChromecast, 2)
        click(b.btnRecord, 2)
        click(b.btnIptv, 3)
        click(b.layoutLottie, 4)
        click(b.btnDocuments, 5)
        click(b.btnBrowser, 6)
        click(b.manageStorageCard, 7)
        click(b.btnSettings, 8)
        click(b.premiumBtn, 9)
        click(b.layoutAllDevice, 10)
        pick(b.btnPhotos, 0)
        pick(b.btnVideos, 1)
        pick(b.layoutAudio, 2)
        pick(b.btnCastBrowser, 3)
        // The premium button pulses until premium is active; the premium state (HomeActivityAction's
        // Boolean kind) stops it and swaps the upsell views for the pro icon.
        b.premiumBtn.startAnimation(
            ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 600
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
        )
        PurchaseManager.premiumStatus.observe(this) { HomeActivityAction(this, 12).invoke(it) }
        // The in-app review is asked for as Home opens; the listener launches the flow on Home.
        val reviewManager = x_2(A7.d_2(this))
        reviewManager.p().b(ReviewFlowCompleteListener(reviewManager, this, 1))
    }

    /** Back asks first: the exit dialog's Yes finishes the task, No keeps Home. */
    override fun onContentReady() {
        val exitDialog = ExitDialogFragment2()
        exitDialog.parentActivity = this
        exitDialog.showDialog(supportFragmentManager, exitDialog.dialogTag)
    }

    private fun click(view: View, kind: Int) {
        ViewUtils.onThrottledClick(view, 1000L) { HomeActivityAction(this, kind).invoke(it) }
    }

    private fun pick(view: View, position: Int) {
        ViewUtils.onThrottledClick(view, 1000L) { HomeActivityAction(this, 11).invoke(position) }
    }

    override fun onResume() {
        super.onResume()
        // Taps open screens again once Home is back in front.
        Handler(Looper.getMainLooper()).post(HomeActivityRunnable(this, 2))
    }

    /** Opens the premium screen. */
    fun openPremium() {
        ViewUtils.logEvent(this, "home_premium_btn")
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    /** Opens the photo list, asking for image access first when it is not held. */
    fun openPhotos() {
        if (ViewUtils.hasImageAccess(this)) {
            ActivityLauncher.openWithAd(this, Intent(this, ImagesActivity::class.java), AdsManager.interstitialAd)
        } else if (Build.VERSION.SDK_INT >= 33) {
            imagePermissionsLauncher.launch(mediaPermissions(Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            imagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /** Opens the video list, asking for video access first when it is not held. */
    fun openVideos() {
        if (ViewUtils.hasVideoAccess(this)) {
            ActivityLauncher.openWithAd(this, Intent(this, VideosActivity::class.java), AdsManager.interstitialAd)
        } else if (Build.VERSION.SDK_INT >= 33) {
            videoPermissionsLauncher.launch(mediaPermissions(Manifest.permission.READ_MEDIA_VIDEO))
        } else {
            videoPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /** Opens the audio list, asking for audio access first when it is not held. */
    fun openAudios() {
        if (ViewUtils.hasAudioAccess(this)) {
            ActivityLauncher.openWithAd(this, Intent(this, AudioActivity::class.java), AdsManager.interstitialAd)
        } else if (Build.VERSION.SDK_INT >= 33) {
            audioPermissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            audioPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /** The full-access permission, plus partial (user-selected) access from Android 14 on. */
    private fun mediaPermissions(full: String): Array<String> =
        if (Build.VERSION.SDK_INT >= 34) arrayOf(full, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        else arrayOf(full)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Screen-capture consent given: the mirroring tap goes on to the mirroring screen.
        if (requestCode == REQUEST_SCREEN_CAPTURE && resultCode == Activity.RESULT_OK) {
            hasProjectionPermission = true
            HomeActivityAction(this, 2).invoke(binding.layoutChromecast)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults.any { it == 0 }
        when (requestCode) {
            // The repeated video and image requests open their list once granted.
            5050 -> if (granted) openVideos()
            5051 -> if (granted) openPhotos()
            // The media-access request of the storage card: the card shows while only
            // user-selected access is held.
            1005 -> if (ViewUtils.hasImageAccess(this) && !fullMediaAccess()) {
                ViewUtils.show(binding.manageStorageCard)
            } else {
                ViewUtils.hide(binding.manageStorageCard)
            }
        }
    }

    private fun fullMediaAccess(): Boolean =
        checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == 0 ||
            checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == 0
}
