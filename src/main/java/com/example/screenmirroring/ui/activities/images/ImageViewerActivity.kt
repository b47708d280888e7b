/*
 * Shows images in a horizontal, snapping list, either the whole image set or one album's images,
 * once storage read permission is granted. onThemeApplied requests the permission through
 * permissionLauncher and creates permissionBottomSheet, whose action asks for the permission
 * again. It also wires the header buttons, keeps the pro icon in step with PurchaseManager, and
 * either loads a native ad or hides the ad containers depending on the network. A granted
 * permission (launcher or onRequestPermissionsResult) and onResume both lead to loadImages, which
 * uses the lists in ImageRepository or asks ImageViewModel and observes its LiveData.
 */
package com.example.screenmirroring.ui.activities.images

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
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.nordelio.CastUtils
import app.nordelio.clickWithDebounce
import app.dialog2.PermissionBottomSheet
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.databinding.CardScreenBinding
import app.repository.ImageRepository
import app.ui.adapter.ImagePreviewAdapter
import app.ui.handlers.InjectedActivity
import app.gallery.ImageViewerActions
import app.gallery.ImageViewerAdListener
import app.gallery.ImageViewerClickListener
import app.util.Constants
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.HowToUseActivity
import com.example.screenmirroring.ui.activities.SubscriptionActivity
import com.example.screenmirroring.viewmodels.ImageViewModel

class ImageViewerActivity :
    InjectedActivity<CardScreenBinding>(12, CardScreenBinding::inflate) {

    /**
     * Read from the "from_image_album" extra in onThemeApplied. It chooses between the album list
     * and the all-images list, and between the album and image loads of the view model. It stays
     * false when the extra is absent.
     */
    var fromImageAlbum = false
    /**
     * Assigned only in the cached-list branch of loadImages, so it stays uninitialized while the
     * view model is still loading.
     */
    private lateinit var imagePreviewAdapter: ImagePreviewAdapter
    /**
     * Assigned in onThemeApplied after the permission request has been launched. That works
     * because the launcher callback that shows it arrives only after the user answers the system
     * dialog.
     */
    lateinit var permissionBottomSheet: PermissionBottomSheet
    val viewModel: ImageViewModel by viewModels()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Moving this into a later callback would throw.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                loadImages()
            } else {
                // The sheet's own action sets CastUtils.wifiDisplayActive to true before asking
                // again, so a second denial does not reopen the sheet.
                if (!CastUtils.wifiDisplayActive) {
                    permissionBottomSheet.show(
                        supportFragmentManager,
                        permissionBottomSheet.tag
                    )
                }
            }
        }

    override fun onThemeApplied() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The request is launched only when the permission is missing. When it is already granted,
        // the first load comes from onResume.
        if (!ViewUtils.hasStoragePermission(this)) {
            // Android 13 (API 33, TIRAMISU) and later use READ_MEDIA_IMAGES. For example, API 32
            // falls back to READ_EXTERNAL_STORAGE. The same choice is repeated in the sheet's
            // retry action.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            permissionLauncher.launch(permission)
        }

        AnimationUtils.loadAnimation(this, R.anim.fade_in)
        AnimationUtils.loadAnimation(this, R.anim.fade_out)
        // A missing intent or extra leaves fromImageAlbum false.
        intent?.let { fromImageAlbum = it.getBooleanExtra("from_image_album", false) }
        permissionBottomSheet = PermissionBottomSheet(Runnable {
            CastUtils.wifiDisplayActive = true
            permissionLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }, this@ImageViewerActivity)

        // When binding is null, none of the listeners, the pro-icon state or the ad loading below
        // are set up.
        binding?.let {
            it.itemBinding.icon.setOnClickListener { 
                startActivity(Intent(this@ImageViewerActivity, HowToUseActivity::class.java))
            }
            // While mirroring is active, a cancel dialog is shown and HowToUseActivity opens from
            // its callback. Otherwise SubscriptionActivity starts with request code 110, which
            // onActivityResult checks.
            it.itemBinding.screenMirrorButton.clickWithDebounce {
                if (CastUtils.isMirroringActive()) {
                    showMirroringCancelDialog {
                        startActivity(Intent(this@ImageViewerActivity, HowToUseActivity::class.java))
                    }
                    return@clickWithDebounce
                }
                val intent = Intent(this@ImageViewerActivity, SubscriptionActivity::class.java).apply {
                    putExtra(Constants.POSITION_KEY, 1)
                    putExtra(Constants.PRODUCT_KEY, 1)
                    // onActivityResult reads the same "wasLaunchedFromMirror" key back from the
                    // result data.
                    putExtra("wasLaunchedFromMirror", false)
                }
                startActivityForResult(intent, 110)
            }
            it.icon.setOnClickListener(ImageViewerClickListener(this@ImageViewerActivity, 0))
            // Same flow as screenMirrorButton in itemBinding, for the second mirror button.
            it.screenMirrorButton2.clickWithDebounce {
                if (CastUtils.isMirroringActive()) {
                    showMirroringCancelDialog {
                        startActivity(Intent(this@ImageViewerActivity, HowToUseActivity::class.java))
                    }
                    return@clickWithDebounce
                }
                val intent = Intent(this@ImageViewerActivity, SubscriptionActivity::class.java).apply {
                    putExtra(Constants.POSITION_KEY, 1)
                    putExtra(Constants.PRODUCT_KEY, 1)
                    putExtra("wasLaunchedFromMirror", false)
                }
                startActivityForResult(intent, 110)
            }
            
            when {
                // Sets the icon at once so it is right before the premium-status LiveData first
                // emits.
                PurchaseManager.hasSubscription || PurchaseManager.hasLifetime -> ViewUtils.show(it.itemBinding.proIcon)
                else -> ViewUtils.hide(it.itemBinding.proIcon)
            }

            try {
                // The observer ignores hasPremium and re-reads hasSubscription and hasLifetime.
                // Any exception from getting or observing the LiveData is caught, so the network
                // check and ad loading below still run.
                PurchaseManager.getPremiumStatus().observe(this@ImageViewerActivity) { hasPremium ->
                    when {
                        PurchaseManager.hasSubscription || PurchaseManager.hasLifetime ->
                            { ViewUtils.show(it.itemBinding.proIcon) }
                        else -> { ViewUtils.hide(it.itemBinding.proIcon) }
                    }
                }
            } catch (e: Exception) {
            }

            val mConnectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork =
                mConnectivityManager.getNetworkCapabilities(mConnectivityManager.activeNetwork)
            // True only when the active network reports Wi-Fi, cellular or Ethernet transport.
            // With no active network the capabilities are null and this is false.
            val isOnline =
                activeNetwork != null && (activeNetwork.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )
                        || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            if (isOnline) {
                // Resets NativeAdLoader.nativeAd before a new ad is requested into the large
                // unified view.
                NativeAdLoader.nativeAd = null
                val adView =
                    it.headerBinding!!.adViewLargeUnified
                NativeAdLoader.loadLargeNativeAd(
                    adView,
                    this@ImageViewerActivity,
                    ImageViewerAdListener(this@ImageViewerActivity))
            } else {
                // When offline, the ad card and footer are hidden if present. The inner binding
                // shadows the outer one.
                binding?.let { binding ->
                    binding.card?.let {
                        ViewUtils.hide(it)
                    }
                    binding.footer?.let {
                        ViewUtils.hide(it)
                    }
                }
            }
        }
    }

    /**
     * Uses the cached repository list for the chosen mode when it has items; otherwise the view model is asked to
     * load. Afterwards it scrolls to "image_position" if given; the default -1 means no scroll.
     */
    private fun loadImages() {
        // In this method the spinner is hidden only in the cached-list branch; the view-model
        // branches return without hiding it.
        binding?.progress?.visibility = View.VISIBLE
        binding?.let { binding ->
            if ((!fromImageAlbum && ImageRepository.getAllImages()
                    .isNotEmpty() && ImageRepository.getAllImages().size > 0) || (fromImageAlbum && ImageRepository.getAlbumImages()
                    .isNotEmpty() && ImageRepository.getAlbumImages().size > 0)
            ) {
                binding.progress.visibility = View.GONE
                imagePreviewAdapter = if (fromImageAlbum) ImagePreviewAdapter(
                    ImageRepository.getAlbumImages(),
                ) else ImagePreviewAdapter(ImageRepository.getAllImages())
                // Each click builds a new ImageViewerActions with mode 0 and invokes it with the
                // clicked item.
                imagePreviewAdapter.onItemClick = { ImageViewerActions(this@ImageViewerActivity, 0)(it) }
                val layoutManager = LinearLayoutManager(
                    this@ImageViewerActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.adapter = imagePreviewAdapter
                // attachToRecyclerView throws IllegalStateException if an OnFlingListener is
                // already set. This check lets loadImages run again without attaching a second
                // snap helper.
                if (binding.recyclerView.onFlingListener == null) {
                    LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
                }

                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val position =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }
                })
            } else if (fromImageAlbum) {
                intent?.let {
                    // Defaults to 0 when the intent carries no "albumId".
                    val albumId = it.getLongExtra("albumId", 0)
                    viewModel.loadBucketImages(albumId)
                    // Existing observers are removed first, so repeated loadImages calls leave one
                    // albums observer instead of stacking them.
                    viewModel.albums.removeObservers(this)
                    viewModel.albums.observe(this) { ImageViewerActions(this@ImageViewerActivity, 2)(it) }
                }
            } else {
                viewModel.loadImages()
                // Same single-observer rule for images, with ImageViewerActions mode 1.
                viewModel.images.removeObservers(this)
                viewModel.images.observe(this) { ImageViewerActions(this@ImageViewerActivity, 1)(it) }
            }
        }
        // The scroll is requested in every branch; only the cached branch has set the adapter by
        // this point.
        intent?.let {
            val position = it.getIntExtra("image_position", -1)
            if (position != -1) {
                binding?.recyclerView?.scrollToPosition(position)
            }
        }
    }

    /**
     * Handles request code 5051 with the same grant and denial behaviour as permissionLauncher;
     * every other code goes to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode != 5051) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // Only the first result is checked. An empty array, as from an interrupted request, counts
        // as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages()
        } else {
            if (!CastUtils.wifiDisplayActive) {
                permissionBottomSheet.show(
                    supportFragmentManager, permissionBottomSheet.tag
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only load when the list has not been filled yet
        if (!(binding?.recyclerView?.adapter?.itemCount == null || binding?.recyclerView?.adapter?.itemCount == 0)) return

        // Without permission this only shows a toast; the permission request itself is made in
        // onThemeApplied.
        val hasPermission = ViewUtils.hasStoragePermission(this)
        if (hasPermission) {
            loadImages()
        } else {
            ViewUtils.showToast(
                this@ImageViewerActivity, getString(
                    R.string.storage_permission_denied_please_grant_permission_to_use_this_feature
                ), Toast.LENGTH_SHORT
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for request 110 whose data has "wasLaunchedFromMirror" true
        // while neither hasSubscription nor hasLifetime is set. It then opens HowToUseActivity on
        // the main looper after 100 ms.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            data?.let {
                if (it.getBooleanExtra("wasLaunchedFromMirror", false)) {
                    if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            startActivity(Intent(this@ImageViewerActivity, HowToUseActivity::class.java))
                        }, 100)
                    }
                }
            }
        }
    }

    override fun onContentReady() {
        ViewUtils.logEvent(this@ImageViewerActivity, "photos_btn_imagepreviewback")
        ViewUtils.logEventWithParams(this@ImageViewerActivity, "photos_btn_imagepreviewback", "backButton", "ImagesActivity")
        // Finishes only when both adLoadPending and popupShown are false. This method does not
        // reset those flags.
        if (!CastUtils.adLoadPending && !CastUtils.popupShown) finish()
    }
}
