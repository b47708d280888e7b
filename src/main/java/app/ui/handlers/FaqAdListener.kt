/*
 * Reacts to the result of the FAQ screen's native ad load by toggling views on the activity's
 * binding. A failure hides the ad card and the shimmer placeholder. A success shows the card and
 * the ad view, stops the shimmer and fills in the ad.
 */
package app.ui.handlers

import aderror.AdLoadFailure
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import com.example.screenmirroring.ui.activities.FaqActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import utils.hideView
import utils.showView

internal class FaqAdListener(private val activity: FaqActivity) : NativeAdListener {
    override fun onAdFailedToLoad(error: AdLoadFailure?) {
        with(activity.binding) {
            card?.hideView()
            shimmerNativeAdLayout?.hideView()
        }
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        with(activity.binding) {
            card?.showView()
            (headerBinding?.adViewLargeUnified as NativeAdView?)?.showView()
            shimmerNativeAdLayout?.hideView()
        }

        // When the loader has no container, the ad is not filled in and the card shown just above
        // is hidden again.
        NativeAdLoader.nativeAdContainer?.let {
            NativeAdLoader.populateLargeNativeAdView(nativeAd, activity.binding.headerBinding!!.adViewLargeUnified as NativeAdView, activity)
        } ?: activity.binding.card?.hideView()
    }
}
