/*
 * Toggles the card, large ad and content views of ArtistAudiosActivity's binding in response to
 * native ad results. On a successful load it shows the card and ad view, hides the content, then
 * fills the ad view or hides the card again. On failure it hides both the card and the content.
 */
package app.lifecycle

import app.ads.errors.LoadAdError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import com.google.android.gms.ads.nativead.NativeAd

class ArtistAudiosAdListener(private val activity: ArtistAudiosActivity) : NativeAdListener {

    override fun onAdLoaded(nativeAd: NativeAd) {
        activity.binding.cardView?.let { ViewUtils.show(it) }
        activity.binding.headerBinding?.adViewLargeUnified?.let { ViewUtils.show(it) }
        activity.binding.contentLayout?.let { ViewUtils.hide(it) }
        // The branch depends on the loader's shared nativeAd, but the view is filled with the ad
        // passed to this callback, and headerBinding is asserted non-null.
        if (NativeAdLoader.nativeAd != null) {
            NativeAdLoader.populateLargeNativeAdView(
                nativeAd,
                activity.binding.headerBinding!!.adViewLargeUnified,
                activity
            )
        } else {
            activity.binding.cardView?.let { ViewUtils.hide(it) }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        activity.binding.cardView?.let { ViewUtils.hide(it) }
        activity.binding.contentLayout?.let { ViewUtils.hide(it) }
    }
}
