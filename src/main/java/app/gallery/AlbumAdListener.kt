/*
 * Native ad callbacks for the album screen that toggle the binding's card, large ad view and
 * content layout. A failed load hides the card and the content, and a successful load shows the
 * card and ad view and hides the content. The ad view is filled only while NativeAdLoader has an
 * ad container.
 */
package app.gallery

import app.databinding.ActivityAlbumImagesBinding
import app.ads.errors.LoadAdError
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import utils.ViewUtils

import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import com.google.android.gms.ads.nativead.NativeAd

class AlbumAdListener(val activity: AlbumImagesActivity) : NativeAdListener {
    override fun onAdFailedToLoad(error: LoadAdError?) {
        activity.binding.cardView?.let { ViewUtils.hide(it) }
        activity.binding.contentLayout?.let { ViewUtils.hide(it) }
    }

    override fun onAdLoaded(ad: NativeAd) {
        activity.binding.cardView?.let { ViewUtils.show(it) }
        activity.binding.headerBinding?.adViewLargeUnified?.let { ViewUtils.show(it) }
        activity.binding.contentLayout?.let { ViewUtils.hide(it) }
        if (NativeAdLoader.nativeAdContainer != null) {
            NativeAdLoader.populateLargeNativeAdView(
                ad, activity.binding.headerBinding!!.adViewLargeUnified, activity
            )
        } else {
            // Without a container there is nothing to populate, so the card shown above is hidden
            // again.
            activity.binding.cardView?.let { ViewUtils.hide(it) }
        }
    }
}
