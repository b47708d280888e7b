/*
 * Shows the songs of one artist in a RecyclerView and opens PlaySongActivity for the song the user
 * taps. The artist id comes from the "artistId" extra. When storage or media-audio permission is
 * missing it is requested. A grant from the launcher, a grant delivered to
 * onRequestPermissionsResult with code 5052, or an onResume that finds the list empty all lead to
 * loadArtistAudios. That method starts the view-model query on the IO dispatcher and fills the
 * adapter from the searchResults LiveData. It also loads a large native ad when a Wi-Fi, cellular
 * or ethernet network is active. The toolbar pro icon follows PurchaseManager's flags and its
 * premiumStatus LiveData.
 */
package com.example.screenmirroring.ui.activities.music.artists

import adapters.AudioAdapter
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
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.cast.CastViewModel
import org.koin.android.ext.android.inject
import androidx.lifecycle.viewModelScope
import app.ui.handlers.InjectedActivity
import app.nordelio.CastUtils
import app.nordelio.ClickTimestamp
import app.nordelio.ConnectionState
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.music.PlaySongActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen1Activity
import com.example.screenmirroring.viewmodels.AudioViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.example.screenmirroring.databinding.ActivityArtistAudiosBinding
import app.dialog2.PermissionBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.ViewUtils

class ArtistAudiosActivity : InjectedActivity<ActivityArtistAudiosBinding>(
    17, ActivityArtistAudiosBinding::inflate
) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this activity by viewModels(), so the artist query and its searchResults survive
     * configuration changes.
     */
    private val audioViewModel: AudioViewModel by viewModels()
    val castViewModel: CastViewModel by inject()
    /**
     * Null until onThemeApplied builds it, which is why the results observer uses a safe call.
     */
    private var audioAdapter: AudioAdapter? = null
    var permissionBottomSheet: PermissionBottomSheet? = null
    private val permissionLauncher: ActivityResultLauncher<String>

    /**
     * Activity-result launchers must be registered before the activity is started, so this happens
     * in init rather than in onThemeApplied.
     */
    init {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Only a grant loads the list. After a denial the list stays empty, and onResume
                // then shows the permission toast instead of loading.
                loadArtistAudios()
            }
        }
    }

    override fun onThemeApplied() {
        if (!ViewUtils.hasStoragePermission(this)) {
            // READ_MEDIA_AUDIO on Android 13 (TIRAMISU) and later, READ_EXTERNAL_STORAGE before
            // that.
            val permissionToRequest =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
                else Manifest.permission.READ_EXTERNAL_STORAGE
            permissionLauncher.launch(permissionToRequest)
        }

        binding.toolbarBinding.title.text = getString(R.string.artist_songs)

        // A tap passes the item's uri as a string, plus its title, artist, album and id, with
        // cameFromModifyAudios set to true.
        audioAdapter = AudioAdapter({ audioItem ->
            val intent = Intent(this, PlaySongActivity::class.java).apply {
                putExtra("audio_uri", audioItem.uri.toString())
                putExtra("audio_title", audioItem.title)
                putExtra("audio_artist", audioItem.artist)
                putExtra("audio_album", audioItem.album)
                putExtra("audio_id", audioItem.id)
                putExtra("cameFromModifyAudios", true)
            }
            startActivity(intent)
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
        }, this)
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.adapter = audioAdapter

        // cameFromOnPause is false and no splash or onboarding flag is sent.
        // PremiumScreen1Activity's close handler therefore takes its launchWithAd branch to
        // HomeActivity.
        ClickTimestamp.setClickListener(binding.toolbarBinding.screenMirrorButton) {
            val intent = Intent(
                this@ArtistAudiosActivity,
                PremiumScreen1Activity::class.java
            )
            intent.putExtra("cameFromOnPause", false)
            intent.putExtra("wasLaunchedFromScreenMirroring", "")
            startActivity(intent)
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
        }
        binding.toolbarBinding.icon.setOnClickListener {
            onBackPressed()
        }

        // Sets the initial visibility from the two purchase flags. The premiumStatus observer
        // below then keeps the icon in step with later changes.
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            ViewUtils.hide(binding.toolbarBinding.proIcon)
        } else {
            ViewUtils.show(binding.toolbarBinding.proIcon)
        }

        try {
            PurchaseManager.premiumStatus.observe(this) { isPlusSubscribed: Boolean ->
                if (isPlusSubscribed) {
                    ViewUtils.show(binding.toolbarBinding.proIcon)
                } else {
                    ViewUtils.hide(binding.toolbarBinding.proIcon)
                }
            }
        } catch (e: Exception) {
        }

        ConnectionState.isConnected.observe(this) { _: Boolean ->
        }
    }

    /**
     * Logs the back event, but finishes only when neither CastUtils.adLoadPending nor
     * CastUtils.popupShown is set.
     */
    override fun onContentReady() {
        ViewUtils.logEvent(this, "audio_btn_artistaudiosback")
        ViewUtils.logEventWithParams(
            this,
            "audio_btn_artistaudiosback",
            "backButton",
            "ArtistAudiosActivity"
        )
        if (!CastUtils.adLoadPending && !CastUtils.popupShown) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips reloading when the adapter already holds items. For example, returning from
        // PlaySongActivity with 12 songs listed does not re-query. A null or empty adapter falls
        // through to a load.
        if (binding.recyclerView.adapter != null &&
            binding.recyclerView.adapter?.itemCount != 0
        ) {
            return
        }

        // Without permission this only shows a toast, because the request itself is made in
        // onThemeApplied.
        if (ViewUtils.hasStoragePermission(this)) {
            loadArtistAudios()
        } else {
            val toastMessage = getString(R.string.storage_permission_required)
            ViewUtils.showToast(this, toastMessage, Toast.LENGTH_SHORT)
        }
    }

    private fun loadArtistAudios() {
        binding.loadingBar.visibility = View.VISIBLE
        // A missing intent or extra yields 0L, so the query then runs for artist id 0.
        val artistId = intent?.getLongExtra("artistId", 0L) ?: 0L

        if (intent != null) {
            // The query runs on the IO dispatcher, and its results come back through
            // searchResults, which is observed below.
            audioViewModel.viewModelScope.launch(Dispatchers.IO) {

                audioViewModel.getArtistAudios(artistId)
            }
            // Observers are removed first, because both onResume and the permission callbacks call
            // this method. Without the removal, each call would add one more observer that calls
            // setAllAudios.
            audioViewModel.searchResults.removeObservers(this)
            audioViewModel.searchResults.observe(this) { audioItems ->
                audioAdapter?.setAllAudios(audioItems)
            }
        }

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // The native ad is only requested over Wi-Fi, cellular or ethernet
        if (capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
        ) {
            // Clears the shared nativeAd before loading into the header's ad view. headerBinding
            // is force-unwrapped, so the layout must include it.
            NativeAdLoader.nativeAd = null
            NativeAdLoader.loadLargeNativeAd(
                binding.headerBinding!!.adViewLargeUnified as NativeAdView,
                this,
                app.lifecycle.ArtistAudiosAdListener(this)
            )
        } else {
            // When there is no usable transport, the ad card and content layout are hidden. Either
            // binding may be absent and is then skipped.
            binding.cardView?.let { ViewUtils.hide(it) }
            binding.contentLayout?.let { ViewUtils.hide(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110 && resultCode == RESULT_OK) { // Check for a successful result
            if (data != null) {
                // Retrieve the specific extra value for this request
                val wasLaunchedFromSettings =
                    data.getBooleanExtra("wasLaunchedFromMirror", false)
                if (wasLaunchedFromSettings) {
                    if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                        Handler(Looper.getMainLooper()).postDelayed({
                        }, 100)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only code 5052 is handled here. An empty grantResults array, as for a cancelled request,
        // does nothing, and any other code goes to super.
        if (requestCode == 5052) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadArtistAudios()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
