/*
 * Reacts to native ad load results for the audio activity. It switches which of the ad card, the
 * large unified ad view and the body layout are visible, then fills the ad view through
 * NativeAdLoader.
 */
package app.audio

import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.errors.LoadAdError
import utils.ViewUtils

class AudioAdListener(private val activity: AudioActivity) : NativeAdListener {
    override fun onAdFailedToLoad(adError: LoadAdError?) {
        activity.binding.cardView?.let {
            ViewUtils.hide(it)
        }

        activity.binding.bodyLayout?.let {
            ViewUtils.hide(it)
        }
    }

    /**
     * Shows the card and the ad view and hides the body layout first. If NativeAdLoader holds no
     * ad, the card is hidden again; otherwise the nativeAd passed to this callback is drawn into
     * adViewLargeUnified.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {
        activity.binding.cardView?.let {
            ViewUtils.show(it)

        }
        activity.binding.nativeAdBinding?.adViewLargeUnified?.let {
            ViewUtils.show(it)
        }
        activity.binding.bodyLayout?.let {
            ViewUtils.hide(it)
        }
        val nativeAdContainer = NativeAdLoader.nativeAdContainer
        when (NativeAdLoader.nativeAd) {
            null -> {
                activity.binding.cardView?.let {
                    ViewUtils.hide(it)
                }
            }

            else -> {

                // Requires nativeAdBinding to be non-null and adViewLargeUnified to be a
                // NativeAdView; if either fails, this line throws.
                val adView: NativeAdView =
                    activity.binding.nativeAdBinding!!.adViewLargeUnified as NativeAdView

                NativeAdLoader.populateLargeNativeAdView(nativeAd, adView, activity)
            }
        }
    }
}
