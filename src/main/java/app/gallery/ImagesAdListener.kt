/*
 * Toggles the image list screen's ad card on native ad results through the activity's typed
 * binding. Both outcomes hide the footer. A failure also hides the card. A loaded ad is drawn into
 * the large native ad view only when NativeAdLoader has a container; otherwise the card is hidden
 * again.
 */
package app.gallery

import app.ads.errors.LoadAdError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import app.databinding.ActivityImagesBinding
import utils.gone
import utils.show
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ImagesAdListener(val activity: ImagesActivity) : NativeAdListener {

    override fun onAdFailedToLoad(error: LoadAdError?) {
        activity.binding.card?.gone()
        activity.binding.footer?.gone()
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        activity.binding.card?.show()
        (activity.binding.nativeAdBinding?.adViewLargeUnified as NativeAdView?)?.show()
        activity.binding.footer?.gone()
        if (NativeAdLoader.nativeAdContainer != null) {
            NativeAdLoader.populateLargeNativeAdView(
                nativeAd,
                activity.binding.nativeAdBinding!!.adViewLargeUnified as NativeAdView,
                activity
            )
        } else
            activity.binding.card?.gone()
    }

}
