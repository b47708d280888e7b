/*
 * Shows the videos of one album in a three-column grid once video read permission is granted, with
 * a large native ad above the list for non-premium users on a connected network. The album id
 * comes from the launching intent's "albumId" extra and goes to VideoViewModel, whose folders
 * LiveData feeds a NativeAdAdapter built on the first emission. Permission flows through
 * permissionLauncher: a grant loads the videos, and a refusal shows PermissionBottomSheet unless
 * wifi display is active. The sheet's action relaunches the same request. onResume retries loading
 * only while the grid is still empty, and a matching result for request 110 may schedule a premium
 * dialog.
 */
package com.example.screenmirroring.ui.activities.videos

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.cast.CastViewModel
import org.koin.android.ext.android.inject
import com.example.screenmirroring.R
import com.example.screenmirroring.viewmodels.VideoViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads3.AdsManager
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.ui.adapter.NativeAdAdapter
import app.ui.handlers.InjectedActivity
import app.nordelio.CastUtils
import app.nordelio.ClickTimestamp
import app.nordelio.ConnectionState
import app.databinding.RecyclerListCardBinding
import app.dialog2.PermissionBottomSheet
import navigation.ActivityLauncher
import navigation.AlbumsActivityEntryPoint
import navigation.SettingsActivityEntryPoint
import utils.ViewUtils
import app.videos.AlbumVideosAdListener

class AlbumVideosActivity :
    InjectedActivity<RecyclerListCardBinding>(
        23, RecyclerListCardBinding::inflate
    ) {

    /**
     * viewModels() scopes the VideoViewModel to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: VideoViewModel by viewModels()
    /**
     * Resolved from Koin lazily, on first access.
     */
    val castViewModel: CastViewModel by inject()
    /**
     * Starts at 0 and is overwritten from the intent on every loadAlbumVideos call, so it stays 0
     * when the extra is missing.
     */
    private var albumId: Long = DEFAULT_VALUE.toLong()
    /**
     * Assigned in onThemeApplied. The permission callbacks read it, so showing it before that
     * assignment would throw UninitializedPropertyAccessException.
     */
    lateinit var permissionBottomSheet: PermissionBottomSheet
    private var adsHelper: NativeAdAdapter? = null

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            loadAlbumVideos()
        } else {
            // While CastUtils.wifiDisplayActive is true, a denial shows no sheet and the videos
            // simply stay unloaded.
            if (!CastUtils.wifiDisplayActive) {
                permissionBottomSheet.show(supportFragmentManager, permissionBottomSheet.tag)
            }
        }
    }

    override fun onContentReady() {
        // Finishes the activity only when neither CastUtils flag is set; otherwise the screen
        // stays open.
        if (!CastUtils.adLoadPending && !CastUtils.popupShown) {
            finish()
        }
    }

    override fun onThemeApplied() {
        // Requests permission here only when it is missing. With permission already held, loading
        // happens in onResume.
        if (!hasVideoPermission()) {
            // Video read access uses a different permission from Android 13 on
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_VIDEO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            permissionLauncher.launch(permission)
        }

        binding.toolbarBinding.title.text = getString(R.string.videos)

        // Built after the request above is launched. The launcher's result arrives asynchronously,
        // so this field is set before the callback reads it.
        permissionBottomSheet = PermissionBottomSheet(
            {
                permissionLauncher.launch(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_VIDEO
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                })
            },
            this
        )

        binding.apply {
            toolbarBinding.apply {
                // The mirror button opens settings through ClickTimestamp.bindClick, while the
                // toolbar icon opens the album list through a plain listener.
                ClickTimestamp.bindClick(screenMirrorButton) {
                    ActivityLauncher.launch(this@AlbumVideosActivity, SettingsActivityEntryPoint)
                }
                icon.setOnClickListener {
                    ActivityLauncher.launch(this@AlbumVideosActivity, AlbumsActivityEntryPoint)
                }
            }
        }

        try {
            // On each emission, premium users get the ad card and content layout hidden, and
            // non-premium users get them shown again. Any exception thrown while registering the
            // observer is caught and ignored.
            PurchaseManager.premiumStatus.observe(this) { isPremium ->
                if (isPremium) {
                    binding.apply {
                        // cardView and contentLayout are nullable in the binding, so each is
                        // hidden only when present.
                        if (cardView != null) {
                            ViewUtils.hide(cardView)
                        }
                        if (contentLayout != null) {
                            ViewUtils.hide(contentLayout)
                        }
                    }
                } else {
                    binding.apply {
                        ViewUtils.show(cardView)
                        ViewUtils.show(contentLayout)
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // A connected emission resets CastUtils.fromBackPress to false; disconnected emissions
        // leave it unchanged.
        ConnectionState.isConnected.observe(this) { connected ->
            if (connected) {
                if (CastUtils.fromBackPress) {
                    CastUtils.fromBackPress = false
                }
            }
        }

        // One-time check, not observed: the pro icon is visible only for subscription or lifetime
        // owners.
        val supportedPlayback = PurchaseManager.hasSubscription || PurchaseManager.hasLifetime
        if (!supportedPlayback) {
            ViewUtils.hide(binding.toolbarBinding.proIcon)
        } else {
            ViewUtils.show(binding.toolbarBinding.proIcon)
        }

        // The active network counts as usable when it has Wi-Fi, cellular or Ethernet transport.
        // Capabilities are null when there is no active network, which takes the hide branch.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        ) {
            // Clears NativeAdLoader's shared container before loading into this screen's header ad
            // view.
            NativeAdLoader.nativeAdContainer = null
            NativeAdLoader.loadLargeNativeAd(
                binding.headerBinding!!.adViewLargeUnified as NativeAdView,
                this@AlbumVideosActivity,
                AlbumVideosAdListener(this@AlbumVideosActivity)
            )
        } else {
            binding.apply {
                if (cardView != null) {
                    ViewUtils.hide(cardView)
                }
                if (contentLayout != null) {
                    ViewUtils.hide(contentLayout)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Handles request code 5050 the same way as the launcher's grant and deny cases; other
        // codes go to the superclass. Emptiness is checked because an interrupted request delivers
        // an empty grantResults array.
        if (requestCode == 5050) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAlbumVideos()
            } else {
                if (!CastUtils.wifiDisplayActive) {
                    permissionBottomSheet.show(supportFragmentManager, permissionBottomSheet.tag)
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only load when nothing has been shown yet
        val adapter = binding.recyclerView.adapter
        // Reloads only when the grid has no adapter or no items, so returning to a populated
        // screen does not query again. Without permission it only shows a toast.
        if (adapter == null || adapter.itemCount == 0) {
            if (hasVideoPermission()) {
                loadAlbumVideos()
            } else {
                ViewUtils.showToast(this, getString(R.string.storage_perm), Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Picks READ_MEDIA_VIDEO on API 33 (TIRAMISU) and later, and READ_EXTERNAL_STORAGE before
     * that.
     */
    private fun hasVideoPermission(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun loadAlbumVideos() {
        binding.loadingBar.visibility = View.VISIBLE
        // The intent is read on each call, so the album id always reflects the launching intent's
        // "albumId" extra, defaulting to 0.
        intent?.let {
            albumId = it.getLongExtra("albumId", DEFAULT_VALUE.toLong())
            viewModel.loadVideosFromBucket(albumId)
            // Earlier observers are removed before observing again. Otherwise repeated calls from
            // onResume and the permission callback would stack observers that each submit the
            // list.
            viewModel.folders.removeObservers(this)
            viewModel.folders.observe(this) { folders ->
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 3)
                    binding.recyclerView.adapter = NativeAdAdapter(this, ArrayList<Any?>(), null, 3)
                        .apply { listener = app.ui.handlers.CastItemHandler(items, 4, this@AlbumVideosActivity) }
                }
                binding.recyclerView
                    .adapter
                    ?.let {
                        if (it is NativeAdAdapter) it.submitList(folders)
                    }

                // The grid is made visible after every submission.
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a RESULT_OK for request 110 whose data carries wasLaunchedFromMirror=true,
        // and only for users with neither a subscription nor a lifetime purchase.
        if (requestCode == 110 &&
            resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra("wasLaunchedFromMirror", false) == true &&
            !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime
        ) {
            // The premium dialog is posted 100 ms later on the main looper instead of being shown
            // inside the result callback.
            Handler(Looper.getMainLooper()).postDelayed({
                AdsManager.showPremiumAd(
                    this,
                    this,
                    "UserReturnDialog",
                    R.layout.dialog_mirroring_cast
                )
            }, 100)
        }
    }

    companion object {
        /**
         * Serves both as the fallback for the "albumId" extra and as the initial albumId.
         */
        private const val DEFAULT_VALUE = 0
    }
}
