/*
 * Shows or hides the videos activity's card and content views through ViewUtils on each loader
 * callback, skipping any view the binding leaves null.
 */
package app.videos

import app.ads.errors.LoadAdError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import app.databinding.VideosBinding
import com.example.screenmirroring.ui.activities.videos.VideosActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import utils.ViewUtils

/** The videos screen's large native ad: shown in its card once loaded, hidden on failure. */
class VideosAdListener(val activity: VideosActivity) : NativeAdListener {

    /**
     * The binding is read and cast again on every access, so this throws if the activity's binding
     * is not a VideosBinding.
     */
    private val binding: VideosBinding
        get() = activity.binding as VideosBinding

    override fun onAdFailedToLoad(error: LoadAdError?) {
        binding.cardView?.let { ViewUtils.hide(it) }
        binding.contentLayout?.let { ViewUtils.hide(it) }
    }

    override fun onAdLoaded(ad: NativeAd) {
        binding.cardView?.let { ViewUtils.show(it) }
        binding.contentLayout?.let { ViewUtils.hide(it) }
        // Without a container on NativeAdLoader, the ad is not populated and the card shown above
        // is hidden again.
        if (NativeAdLoader.nativeAdContainer != null) {
            NativeAdLoader.populateLargeNativeAdView(
                ad, binding.nativeAd!!.adViewLargeUnified as NativeAdView, activity
            )
        } else {
            binding.cardView?.let { ViewUtils.hide(it) }
        }
    }
}
