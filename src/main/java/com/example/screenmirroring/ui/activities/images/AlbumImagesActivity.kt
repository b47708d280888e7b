package com.example.screenmirroring.ui.activities.images

import adapter.ImagesAdapter
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.cast.CastViewModel
import org.koin.android.ext.android.inject
import app.ui.handlers.InjectedActivity
import app.nordelio.CastUtils
import app.nordelio.ConnectionState
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import com.example.screenmirroring.viewmodels.ImageViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import app.databinding.RecyclerCardAltBinding
import app.dialog2.PermissionBottomSheet
import app.gallery.AlbumAdListener
import utils.hasImagePermission
import utils.hide
import utils.setSafeClickListener
import utils.show
import utils.showToast

class AlbumImagesActivity : InjectedActivity<RecyclerCardAltBinding>(11, RecyclerCardAltBinding::inflate) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * A ViewModel instance for managing image-related data.
     *
     * @see ImageViewModel
     */
    private val viewModel: ImageViewModel by viewModels()
    val castViewModel: CastViewModel by inject()

    private val dependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Any() }

    private val lazyBinding by lazy { Any() }

    /**
     * Adapter for the album images.
     */
    var imagesAdapter: ImagesAdapter? = null

    /**
     * Bottom sheet shown when the storage permission was denied.
     */
    lateinit var permissionBottomSheet: PermissionBottomSheet

    /**
     * `permissionLauncher` is responsible for launching permission requests.
     * It is used when the permission to read the gallery images is missing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The callback gets true only when the permission was granted. A denial shows the
        // permission bottom sheet unless a Wi-Fi display is active.
        if (it) loadAlbumImages()
        else if (!CastUtils.wifiDisplayActive) permissionBottomSheet.show(supportFragmentManager, permissionBottomSheet.tag)
    }

    /**
     * A Long variable to store the unique identifier for a photo album.
     */
    var albumId: Long = 0
    /**
     * This function loads the images of an album using the provided viewModel.
     * It makes the loadingBar visible, retrieves the albumId
     * from the activity's intent, and starts loading the album's images.
     * It also observes the albums LiveData.
     */
    fun loadAlbumImages() {
        binding.loadingBar.visibility = View.VISIBLE
        intent?.let {
            // A missing extra falls back to 0, and that value is still passed to the view model as
            // the album id.
            albumId = it.getLongExtra("albumId", 0)
            viewModel.lowImagesLoad(albumId)

            // The loading bar hides on any albums emission, including an empty list.
            viewModel.albums.removeObservers(this)
            viewModel.albums.observe(this) {
                binding.loadingBar.visibility = View.GONE
                app.gallery.AlbumImagesHandler(this, 0).invoke(it)
            }
        }
    }

    /**
     * Finishes the activity unless an ad is loading or a popup is shown.
     * @see finish
     */
    override fun onContentReady() {
        // Skip while an ad is loading or a popup is shown
        if (CastUtils.adLoadPending || CastUtils.popupShown) return

        // Finish the activity.
        finish()
    }

    /**
     * Contains what needs to happen to the views on the screen after loading things
     * like theme, etc.
     */
    override fun onThemeApplied() {
        // The permission is requested when the screen opens. API 33 and above need
        // READ_MEDIA_IMAGES, while older releases use READ_EXTERNAL_STORAGE. The answer arrives in
        // permissionLauncher, which loads the images on a grant.
        if (!this.hasImagePermission()) {
            // Check if the Android version is Tiramisu (API level 33) or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        binding.toolbarBinding.title.text =
            getString(R.string.all_images)

        // Built after permissionLauncher exists, so its action can retry the same
        // version-dependent request. Because it is lateinit, onRequestPermissionsResult would
        // throw if it ran before this assignment.
        permissionBottomSheet =
            PermissionBottomSheet({
                permissionLauncher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                    else Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }, this)

        binding.toolbarBinding.apply {
            screenMirrorButton.setSafeClickListener(app.gallery.AlbumImagesHandler(this@AlbumImagesActivity, 1))

            icon.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            // Check if the subscription has been billed and update UI accordingly
            val subscriptionState =
                (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)

            (proIcon as LottieAnimationView).apply {
                if (subscriptionState) show() else hide()
            }
        }
        try {
            // Keeps the pro icon in step with later premium-status changes. The block above only
            // sets the starting state.
            PurchaseManager.premiumStatus.observe(this@AlbumImagesActivity) {
                val state =
                    (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)
                val proIcon = binding.toolbarBinding.proIcon as LottieAnimationView
                if (state) proIcon.show() else proIcon.hide()
            }
        } catch (e: Exception) {

        }

        // Any connection-state emission hides the loading bar, whether or not the images have
        // arrived.
        ConnectionState.state.observe(this@AlbumImagesActivity) {
            binding.loadingBar.visibility = View.GONE
        }


        val cm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork

        val frame =
            cm.getNetworkCapabilities(network)
        // The native ad is requested only when the active network has Wi-Fi, cellular or Ethernet
        // transport. Otherwise the ad card and content layout are hidden.
        if (frame != null && (frame.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || frame.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || frame.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))
        ) {

            // Clears the shared NativeAdLoader.nativeAd before the new load starts.
            NativeAdLoader.nativeAd = null
            // headerBinding must be present in this layout. The !! throws before any load if it is
            // null.
            val headerView =
                binding.headerBinding!!.adViewLargeUnified as NativeAdView
            NativeAdLoader.loadLargeNativeAd(
                headerView,
                this,
                AlbumAdListener(this)
            )
        } else {
            binding.cardView?.hide()
            binding.contentLayout?.hide()

        }
    }

    /**
     * This method is an overridden method from the Activity class.
     * It is called when the user responds to a permission request.
     *
     * @param requestCode The request code passed to requestPermissions.
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions which is either PackageManager.PERMISSION_GRANTED
     * or PackageManager.PERMISSION_DENIED. Never null.
     * <p> This method checks if the request code is equal to 5051.
     * If it is, it checks if the first element in the grantResults array is equal to PackageManager.PERMISSION_GRANTED.
     * If it is, it loads the album images; otherwise it shows the permission bottom sheet.
     * If the request code is not equal to 5051, it simply calls the superclass's onRequestPermissionsResult method.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 5051 is handled here. A grant loads the images, and a denial shows the
        // bottom sheet unless a Wi-Fi display is active.
        if (requestCode == 5051) {
            // An empty grantResults, as from an interrupted request, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with the desired action.
                loadAlbumImages()
            } else {
                // Permission denied, show a permission bottom sheet to the user.
                if (!CastUtils.wifiDisplayActive) {
                    permissionBottomSheet.show(
                        supportFragmentManager,
                        permissionBottomSheet.tag
                    )
                }
            }
        } else {
            // Call the superclass's implementation of onRequestPermissionsResult.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * This method overrides the onResume method of the superclass.
     * It is called when the activity is about to become visible.
     *
     * In this method, it first checks if the images adapter is missing or empty.
     * If so, it checks if the permission to read the images is granted.
     * If the permission is granted, it loads the album images.
     * If the permission is not granted, it shows a toast to the user.
     */
    override fun onResume() {
        super.onResume()
        // Loads only when no adapter is attached or it holds zero items, so returning to a filled
        // list does not reload it.
        if (binding.recyclerView.adapter == null || binding.recyclerView.adapter?.itemCount == 0) {
            // Without permission this only shows a toast. The permission request itself is made in
            // onThemeApplied.
            if (this.hasImagePermission()) {
                // Permission granted, proceed with the desired action.
                loadAlbumImages()
            } else {
                // Permission missing, tell the user.
                showToast(getString(R.string.storage_access_is_required_to_show_album_images), 0)
            }
        }
    }

    /**
     * Called when an activity, which was launched using an intent, returns to the previous activity.
     * This method can be overridden to handle the result of the launched activity.
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult(), which allows you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param data An Intent, which can return result data to the caller (default value is null).
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 with RESULT_OK is handled here. Every result still goes to the
        // superclass call above first.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            if (data != null) {
                val newInt =
                    data.getBooleanExtra("wasLaunchedFromMirror", false)
                val subscriptionState =
                    (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)
                // The runnable is posted on the main looper with a 100 ms delay, and only when the
                // result says it was launched from mirror and no purchase is held.
                val high = android.os.Handler(Looper.getMainLooper())
                if (newInt) {
                    if (!subscriptionState) {
                        val runnable = Runnable {
                            startActivity(Intent(this, com.example.screenmirroring.ui.activities.HowToUseActivity::class.java))
                        }
                        high.postDelayed(runnable, 100)
                    }
                }
            }
        }
    }

}
