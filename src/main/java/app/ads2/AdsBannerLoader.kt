package app.ads2

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import app.ads.errors.BannerAdView
import app.ads.errors.LoadAdError
import app.ads3.AdEventListener
import app.ads3.AdPosition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

/**
 * Loads a collapsible adaptive banner into a layout: the layout is cleared and takes the banner,
 * the shimmer placeholder is hidden once the load ends, and the listener hears the outcome.
 * [kind] is the variant tag the callers pass.
 */
class AdsBannerLoader(val kind: Int = 0) {

    /** Collapsible banner anchored at [position] (the blank stand-in banner does not collapse); [callback] hears the outcome. */
    fun loadCollapsibleBanner(
        activity: Activity,
        shimmerLayout: View?,
        container: ViewGroup,
        adUnitId: String,
        position: AdPosition,
        callback: AdEventListener?
    ) {
        load(activity, shimmerLayout, container, adUnitId, position, callback)
    }

    /** Collapsible banner anchored at the bottom; [listener] hears the outcome. */
    fun loadCollapsibleBanner(
        context: Activity,
        adShimmer: View?,
        adLayout: ViewGroup,
        adUnitId: String,
        listener: AdEventListener? = null
    ) {
        loadCollapsibleBanner(context, adShimmer, adLayout, adUnitId, AdPosition.BOTTOM, listener)
    }

    /** Collapsible banner anchored at the bottom; [onResult] gets true once it is loaded, false on failure. */
    fun loadCollapsibleBanner(
        context: Activity,
        adShimmer: View?,
        adLayout: ViewGroup,
        adUnitId: String,
        onResult: (Boolean) -> Unit
    ) {
        load(context, adShimmer, adLayout, adUnitId, AdPosition.BOTTOM, object : AdEventListener {
            override fun onAdLoaded() = onResult(true)
            override fun onAdFailedToLoad(error: String) = onResult(false)
            override fun onAdClicked() = Unit
            override fun onAdImpression() = Unit
            override fun onAdClosed() = Unit
            override fun onAdOpened() = Unit
        })
    }

    private fun load(
        activity: Activity,
        shimmer: View?,
        container: ViewGroup,
        adUnitId: String,
        position: AdPosition,
        listener: AdEventListener?
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        val adView = BannerAdView(activity)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(adaptiveSize(activity))
        container.removeAllViews()
        container.addView(
            adView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                shimmer?.visibility = View.GONE
                container.visibility = View.VISIBLE
                listener?.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                shimmer?.visibility = View.GONE
                adView.destroy()
                listener?.onAdFailedToLoad(loadAdError.message ?: loadAdError.toString())
            }

            override fun onAdClicked() {
                listener?.onAdClicked()
            }

            override fun onAdImpression() {
                listener?.onAdImpression()
            }

            override fun onAdClosed() {
                listener?.onAdClosed()
            }

            override fun onAdOpened() {
                listener?.onAdOpened()
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    private fun adaptiveSize(activity: Activity): AdSize {
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
    }

    private var productDetails: app.core.ProductDetails? = null
    private var offerToken: String? = null

    /** The billing side of this class: the product a purchase flow is for. */
    fun setSession(details: app.core.ProductDetails) {
        productDetails = details
    }

    /** The subscription offer the purchase flow buys. */
    fun setPrimary(token: String) {
        offerToken = token
    }

    /** The Play Billing product-details params of the product and offer set above. */
    fun buildParams(): com.android.billingclient.api.BillingFlowParams.ProductDetailsParams {
        val details = requireNotNull(productDetails) { "ProductDetails is required for constructing ProductDetailsParams." }
        val builder = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details.getDetails())
        offerToken?.let { builder.setOfferToken(it) }
        return builder.build()
    }
}
