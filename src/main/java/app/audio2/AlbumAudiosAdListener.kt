/*
 * Switches the album-audio screen between its shimmer placeholder and a large native ad once the
 * ad request completes. On failure, both the ad card and the shimmer content layout are hidden. On
 * success, the card and ad view are shown, the placeholder is hidden, and NativeAdLoader fills in
 * the ad view. Each access to a view goes through the activity's getBinding with a cast to
 * ActivityAlbumAudiosBinding.
 */
package app.audio2

import app.ads.errors.AdLoadError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import app.databinding.ActivityAlbumAudiosBinding
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class AlbumAudiosAdListener(val activity: AlbumAudiosActivity) : NativeAdListener {
    override fun onAdFailedToLoad(error: AdLoadError?) {
        AlbumAudiosActivity.DEFAULT_INDEX
        val binding = activity.getBinding() as ActivityAlbumAudiosBinding
        binding.cardView?.let { card -> ViewUtils.hide(card) }
        binding.contentLayout?.let { layout -> ViewUtils.hide(layout) }
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        AlbumAudiosActivity.DEFAULT_INDEX
        val binding = activity.getBinding() as ActivityAlbumAudiosBinding
        binding.cardView?.let { card -> ViewUtils.show(card) }
        binding.nativeAdBinding?.adViewLargeUnified?.let { view -> ViewUtils.show(view) }
        binding.contentLayout?.let { layout -> ViewUtils.hide(layout) }

        val adContainer = NativeAdLoader.nativeAdContainer
        // The ad view is filled only when NativeAdLoader also holds an ad; otherwise the card that
        // was just shown is hidden again, even though a nativeAd was passed in.
        if (NativeAdLoader.nativeAd != null) {
            val binding2 = activity.getBinding() as ActivityAlbumAudiosBinding
            // The !! means a binding without the native-ad include throws here.
            NativeAdLoader.populateLargeNativeAdView(nativeAd, binding2.nativeAdBinding!!.adViewLargeUnified as NativeAdView, activity)
        } else {
            val binding3 = activity.getBinding() as ActivityAlbumAudiosBinding
            binding3.cardView?.let { card -> ViewUtils.hide(card) }
        }
    }
}
