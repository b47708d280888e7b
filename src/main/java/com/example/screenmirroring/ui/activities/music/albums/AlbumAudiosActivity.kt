package com.example.screenmirroring.ui.activities.music.albums

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.audio2.AlbumAudiosAdListener
import app.audio2.AlbumAudiosBindingInflater
import app.audio2.AlbumAudiosLambda
import app.cast.CastViewModel
import app.databinding.ActivityAlbumAudiosBinding
import app.dialog2.PermissionBottomSheet
import app.dispatch3.DispatchFunction
import app.media.loader.AlbumSongsLoader
import app.ui.ActionClickListener
import app.ui.adapter.NativeAdAdapter
import app.ui.handlers.FunctionFactory
import app.ui.handlers.InjectedActivity
import com.example.screenmirroring.R
import com.example.screenmirroring.viewmodels.AudioViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import utils.ViewUtils

/**
 * The songs of one album (InjectedActivity 16), opened from the albums tab with the "albumId"
 * extra. The loaded list goes to AlbumAudiosLambda 0, which fills the list and casts a tapped song
 * (CastItemHandler 2); the mirror button runs AlbumAudiosLambda 1; a purchase made meanwhile hides
 * the ad and shows the pro dialog once (AlbumAudiosLambda 2). Back: ActionClickListener 20.
 */
class AlbumAudiosActivity : InjectedActivity<ActivityAlbumAudiosBinding>(16, AlbumAudiosBindingInflater) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val audioViewModel: AudioViewModel by viewModels()
    val castViewModel: CastViewModel by inject()
    var audioAdapter: NativeAdAdapter? = null
    val confirmDialog = lazy(FunctionFactory.action7)
    val permissionBottomSheet: PermissionBottomSheet by lazy { PermissionBottomSheet(DispatchFunction(17, this), this) }

    /** The screen's binding, under the getter name the album handlers call. */
    fun getBinding(): ActivityAlbumAudiosBinding = bindingInstance

    override fun onThemeApplied() {
        binding.headerBinding.title.text = getString(R.string.album_songs)
        binding.headerBinding.icon.setOnClickListener(ActionClickListener(20, this))
        binding.headerBinding.badge.setOnClickListener { AlbumAudiosLambda(this, 1).invoke(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
            ViewUtils.show(binding.headerBinding.animation)
            ViewUtils.hide(binding.cardView)
            ViewUtils.hide(binding.contentLayout)
        } else {
            ViewUtils.hide(binding.headerBinding.animation)
            if (ViewUtils.isNetworkAvailable(this)) {
                NativeAdLoader.nativeAd = null
                (binding.nativeAdBinding.quaternaryView as? NativeAdView)?.let {
                    NativeAdLoader.loadLargeNativeAd(it, this, AlbumAudiosAdListener(this))
                }
            } else {
                ViewUtils.hide(binding.cardView)
                ViewUtils.hide(binding.contentLayout)
            }
        }
        PurchaseManager.premiumStatus.observe(this) { AlbumAudiosLambda(this, 2).invoke(it) }

        audioViewModel.folders.observe(this) { songs ->
            if (songs is MutableList<*>) AlbumAudiosLambda(this, 0).invoke(songs)
        }
        loadAlbumSongs()
    }

    /** Reads the album's songs; without the audio permission the sheet explaining it is shown. */
    fun loadAlbumSongs() {
        if (!ViewUtils.hasPermission(this)) {
            if (!permissionBottomSheet.isAdded) permissionBottomSheet.show(supportFragmentManager, permissionBottomSheet.tag)
            return
        }
        ViewUtils.show(binding.loadingBar)
        val albumId = intent?.getLongExtra("albumId", 0L) ?: 0L
        lifecycleScope.launch(Dispatchers.IO) { AlbumSongsLoader(audioViewModel, albumId).load() }
    }

    override fun onContentReady() {
        finish()
    }
}
