/*
 * Shows or hides the viewer's ad card according to native ad load results, working on the
 * activity's CardScreenBinding. The footer is hidden on both outcomes. A loaded ad fills the large
 * native ad view only when NativeAdLoader has a container set; otherwise the card just shown is
 * hidden again.
 */
package app.gallery

import app.ads.errors.LoadAdError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import app.databinding.CardScreenBinding
import utils.gone
import utils.show
import com.example.screenmirroring.ui.activities.images.ImageViewerActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class ImageViewerAdListener(val activity: ImageViewerActivity) : NativeAdListener {

    override fun onAdLoaded(nativeAd: NativeAd){
        (activity.binding as CardScreenBinding).card?.show()
        ((activity.binding as CardScreenBinding).headerBinding?.adViewLargeUnified as NativeAdView?)?.show()
        (activity.binding as CardScreenBinding).footer?.gone()
        if (NativeAdLoader.nativeAdContainer != null) {
            NativeAdLoader.populateLargeNativeAdView(
                nativeAd,
                (activity.binding as CardScreenBinding).headerBinding!!.adViewLargeUnified as NativeAdView,
                activity
            )
        } else
            (activity.binding as CardScreenBinding).card?.gone()
    }

    /**
     * The error is not inspected; any failure hides both the card and the footer.
     */
    override fun onAdFailedToLoad(error: LoadAdError?){
        (activity.binding as CardScreenBinding).card?.gone()
        (activity.binding as CardScreenBinding).footer?.gone()
    }

}
