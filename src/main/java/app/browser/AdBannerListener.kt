/*
 * Hides parts of the ad banner area in one of four host screens when an ad loads or fails to load.
 * The constructor's value picks the host: 0 for CustomBrowserActivity, 1 for
 * DirectMirroringDiscoveryActivity, 2 for CustomBrowser, and any other number for
 * DevicesDiscoveryActivity. The BannerHost passed as context is cast to that type on each
 * callback, so a value paired with the wrong host throws ClassCastException on the first load or
 * failure. Only these two events change the screen.
 */
package app.browser

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.example.screenmirroring.chromecast.browser.CustomBrowserActivity
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import com.example.screenmirroring.tvcasting.browser.CustomBrowser
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import com.facebook.shimmer.ShimmerFrameLayout
import base.BannerHost
import app.ads3.AdEventListener

class AdBannerListener(val context: BannerHost, val value: Int) : AdEventListener {


    /**
     * Hides adContainer for values 0 and 2, and the shimmer view for 1 or any other value. If the
     * binding is still null, the safe calls turn this into a no-op.
     */
    override fun onAdLoaded() {
        when (value) {
            0 -> {
                val collapsibleBanner = (context as CustomBrowserActivity).binding?.adContainer
                collapsibleBanner?.visibility = View.GONE
            }
            1 -> {
                val collapsibleBanner =
                    (context as DirectMirroringDiscoveryActivity).binding?.shimmer as ShimmerFrameLayout?
                collapsibleBanner?.visibility = View.GONE
            }
            2 -> {
                val collapsibleBanner =
                    (context as CustomBrowser).binding?.adContainer
                collapsibleBanner?.visibility = View.GONE
            }
            else -> {
                val collapsibleBanner =
                    (context as DevicesDiscoveryActivity).binding?.shimmer

                collapsibleBanner?.visibility = View.GONE
            }
        }
    }

    /**
     * On failure it logs the error and hides the larger region: bannerLayout for 0 and 2, or
     * header for 1 and any other value.
     */
    override fun onAdFailedToLoad(error: String) {
        when (value) {
            0 -> {
                Log.e("CollapseBaner", error)
                val collapsibleBanner = (context as CustomBrowserActivity).binding?.bannerLayout
                collapsibleBanner?.visibility = View.GONE
            }
            1 -> {
                Log.e("CollapseBaner", error)
                val collapsibleBanner =
                    (context as DirectMirroringDiscoveryActivity).binding?.header as LinearLayout?
                collapsibleBanner?.visibility = View.GONE
            }
            2 -> {
                Log.e("CollapseBaner", error)
                val collapsibleBanner = (context as CustomBrowser).binding?.bannerLayout
                collapsibleBanner?.visibility = View.GONE
            }
            else -> {
                Log.e("CollapseBaner", error)
                val collapsibleBanner = (context as DevicesDiscoveryActivity).binding?.header
                collapsibleBanner?.visibility = View.GONE
            }
        }
    }


    /**
     * Clicks, impressions, closes and opens are ignored; these empty overrides only satisfy
     * AdEventListener.
     */
    override fun onAdClicked() {

    }

    override fun onAdImpression() {

    }

    override fun onAdClosed() {

    }

    override fun onAdOpened() {
    }
}
