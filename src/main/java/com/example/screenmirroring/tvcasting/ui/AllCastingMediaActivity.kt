/*
 * Asks for read access to photos, videos or music and opens the matching gallery screen once
 * access is held. The buttons and the section methods all go through request(), which uses one
 * type code per kind: 0 video, 1 audio, 2 image. The same codes pick the launcher and the
 * PermissionResultCallback case that receives the answer, and they are passed to the
 * FlagSetterRunnable posted after each launch. permissionFlag is the shared state that lets only
 * one request run at a time.
 */
package com.example.screenmirroring.tvcasting.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads3.NativeAdLoader
import app.casting.callbacks.FlagSetterRunnable
import app.casting.callbacks.NativeAdLoadListener
import app.casting.callbacks.PermissionResultCallback
import app.casting.callbacks.SettingsFunction
import app.databinding.ActivityAllCastingMediaBinding
import app.dialog2.PermissionBottomSheet
import app.dialog2.SettingsBottomSheet
import app.ui.ActionClickListener
import base.BannerHost
import com.example.screenmirroring.tvcasting.browser.MediaCastingBrowserActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.example.screenmirroring.ui.activities.videos.VideosActivity

/**
 * All devices / casting media (J18, Home kind 10): the permission hub for photos, videos and music.
 * A granted permission opens that gallery; a permission refused for good offers the app's settings.
 */
class AllCastingMediaActivity : BannerHost() {

    lateinit var binding: ActivityAllCastingMediaBinding
    var sharedPreferences: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null
    /** True while no permission request is running (a new request may start). */
    var permissionFlag = true
    var homeAdapter: RecyclerView.Adapter<*>? = null

    /** Sheet for a permission refused for good: its button opens this app's settings page. */
    val permissionBottomSheet: PermissionBottomSheet by lazy {
        PermissionBottomSheet({ SettingsFunction(this, 1).invoke() }, this)
    }
    val notPermissionBottomSheet: SettingsBottomSheet by lazy { SettingsBottomSheet { SettingsFunction(this, 2).invoke() } }

    private lateinit var videoLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var imageLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var audioLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllCastingMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // packageName + "_preferences" is the file name Android's default shared preferences use,
        // so this reads the same store as code that uses the default preferences.
        sharedPreferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        prefsEditor = sharedPreferences?.edit()

        // The launchers are registered in onCreate because registerForActivityResult must be
        // called before the activity is started. The callback codes 0, 1 and 2 match the type
        // values that request() uses for these launchers.
        videoLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { PermissionResultCallback(this, 0).onPermissionResult(it) }
        audioLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { PermissionResultCallback(this, 1).onPermissionResult(it) }
        imageLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { PermissionResultCallback(this, 2).onPermissionResult(it) }

        binding.btnPhotos.setOnClickListener { request(imagePermissions(), 2) }
        binding.btnVideos.setOnClickListener { request(videoPermissions(), 0) }
        binding.btnAudios.setOnClickListener { request(audioPermissions(), 1) }
        binding.backButton.setOnClickListener(ActionClickListener(10, this))
        NativeAdLoader.loadLargeNativeAd(binding.ratingBar.adViewLargeUnified, this, NativeAdLoadListener(this))
    }

    /**
     * From API 33 on, a video grant or user-selected visual access is enough: request() opens the
     * gallery when any one of these is granted.
     */
    private fun videoPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun imagePermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Only one permission is listed on every API level, which the single-permission audio launcher
     * depends on.
     */
    private fun audioPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Opens the gallery when a permission of the kind is held, else asks for them (once at a time). */
    private fun request(permissions: Array<String>, type: Int) {
        // Uses any rather than all. For example, on API 34 with only
        // READ_MEDIA_VISUAL_USER_SELECTED granted, a Photos tap still opens ImagesActivity
        // straight away, with no prompt.
        if (permissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            when (type) {
                0 -> onVideoPermissionsGranted()
                1 -> onAudioPermissionGranted()
                else -> onImagePermissionsGranted()
            }
            return
        }
        // A second tap while a request is still running returns here and launches nothing.
        if (!permissionFlag) return
        permissionFlag = false
        when (type) {
            0 -> videoLauncher.launch(permissions)
            // RequestPermission takes a single string, and audioPermissions() always returns
            // exactly one element, so index 0 is in range.
            1 -> audioLauncher.launch(permissions[0])
            else -> imageLauncher.launch(permissions)
        }
        // A launch that never answers (the activity went away) must not block later requests.
        binding.root.postDelayed(FlagSetterRunnable(this, type), 3000L)
    }

    fun onVideoPermissionsGranted() {
        startActivity(Intent(this, VideosActivity::class.java))
    }

    fun onImagePermissionsGranted() {
        startActivity(Intent(this, ImagesActivity::class.java))
    }

    fun onAudioPermissionGranted() {
        startActivity(Intent(this, AudioActivity::class.java))
    }

    /** True while no permission request is running: a section picked now may open (CallbackDispatcher 9). */
    val isReady: Boolean get() = permissionFlag

    /** Sections by position (CallbackDispatcher 9): 0 photos, 1 videos, 2 music, 3 the web video browser. */
    fun showFirstSection() = request(imagePermissions(), 2)

    /**
     * Position 1 maps to videos, so it uses type 0 and the video launcher.
     */
    fun showSecondSection() = request(videoPermissions(), 0)

    /**
     * Position 2 maps to music, so it uses type 1 and the audio launcher.
     */
    fun showThirdSection() = request(audioPermissions(), 1)

    companion object {
        @JvmStatic
        fun showFourthSection(activity: AllCastingMediaActivity) {
            // The web video browser needs no media permission, so it opens without going through
            // request() and without the permissionFlag gate.
            activity.startActivity(Intent(activity, MediaCastingBrowserActivity::class.java))
        }
    }
}
