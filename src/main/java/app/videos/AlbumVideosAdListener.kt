package app.videos

import app.ads.errors.LoadAdError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import app.databinding.RecyclerListCardBinding
import com.example.screenmirroring.ui.activities.videos.AlbumVideosActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import utils.ViewUtils

/** The album videos screen's large native ad: shown in the header card once loaded, hidden on failure. */
class AlbumVideosAdListener(val activity: AlbumVideosActivity) : NativeAdListener {

    private val binding: RecyclerListCardBinding
        get() = activity.binding as RecyclerListCardBinding

    override fun onAdFailedToLoad(error: LoadAdError?) {
        ViewUtils.hide(binding.cardView)
        ViewUtils.hide(binding.contentLayout)
    }

    override fun onAdLoaded(ad: NativeAd) {
        ViewUtils.show(binding.cardView)
        ViewUtils.hide(binding.contentLayout)
        // With no container set on NativeAdLoader the ad is not populated, and the card is hidden again.
        if (NativeAdLoader.nativeAdContainer != null) {
            NativeAdLoader.populateLargeNativeAdView(
                ad, binding.headerBinding!!.adViewLargeUnified as NativeAdView, activity
            )
        } else {
            ViewUtils.hide(binding.cardView)
        }
    }
}
