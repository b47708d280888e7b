/*
 * Switches the activity's ad views as a native ad load ends: failure hides the secondary and
 * primary views, while success shows the secondary and large ad views, hides the primary view and
 * fills the large view.
 */
package app.casting.callbacks

import app.ads.errors.AdLoadError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import utils.hide
import utils.show
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadListener(private val activity: AllCastingMediaActivity) : NativeAdListener {

    override fun onAdFailedToLoad(error: AdLoadError?) {
        activity.binding.secondaryView?.hide()
        activity.binding.primaryView?.hide()
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        activity.binding.secondaryView?.show()
        activity.binding.ratingBar?.adViewLargeUnified?.show()
        activity.binding.primaryView?.hide()

        // The branch depends on the shared NativeAdLoader.nativeAd field, but the ad passed in is
        // the one rendered; ratingBar must be non-null here or the !! throws.
        if (NativeAdLoader.nativeAd != null) {
            NativeAdLoader.populateLargeNativeAdView(nativeAd,
                activity.binding.ratingBar!!.adViewLargeUnified,
                activity)
        } else {
            activity.binding.secondaryView?.hide()
        }
    }
}
