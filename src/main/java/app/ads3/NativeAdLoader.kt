package app.ads3

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ads.errors.AdLoaderBuilder
import app.ads.errors.AdRequestBuilder
import app.ads.errors.AdRequestParams
import app.ads.errors.NativeAdHandle
import app.ads.logging.AdLog
import app.ads.options.NativeAdRequestOptions
import app.ads.video.RequestOptionsBuilder
import app.ads.wrappers.WrapperUtils
import app.callbacks.MultiCallback
import base.BannerHost
import app.ui.widgets.ButtonView
import app.util2.ShowDialogTask
import com.example.screenmirroring.R
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shared state for one native slot at a time. Each load replaces nativeAdContainer and
 * timeoutRunnable.
 */
object NativeAdLoader {

    /** The load listener in the forms the screens implement; each method they don't need does nothing. */
    interface NativeAdListener : app.ads3.NativeAdListener {
        override fun onAdLoaded(nativeAd: NativeAd?) {}
        override fun onAdFailedToLoad(error: LoadAdError?) {}
        fun onAdFailed(loadAdError: LoadAdError?) {}
        fun onAdClicked() {}
        fun onAdImpression() {}
        fun onAdLoaded(adView: NativeAdView) {}
        fun onAdFailedToLoad(error: String?) {}
    }

    val handler = Handler(Looper.getMainLooper())
    var timeoutRunnable: ShowDialogTask? = null
    var nativeAdContainer: NativeAdView?= null

    var largeNativeAdIsLoaded = false
    var requestCounter = 0
    var cachedNativeAd: NativeAd? = null
    @JvmField
    var nativeAd: NativeAd? = null

    /**
     * Requests a native ad for adView. For paying users, no usable network, or native ads
     * disabled, the listener gets onAdFailedToLoad(null) and no request is made.
     */
    fun loadLargeNativeAd(
        adView: NativeAdView,
        mContext: Activity,
        nativeAdListener: app.ads3.NativeAdListener?
    ) {
        nativeAdContainer = adView
        // Created on every call but posted only after a request is sent.
        timeoutRunnable = ShowDialogTask(26, adView)
        if (PurchaseManager.isSubscribed || PurchaseManager.isPurchased) {
            // With a null listener the elvis returns. Either way nothing else runs in this branch.
            nativeAdListener?.onAdFailedToLoad(null) ?: return
        } else {
            val connectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Only Wi-Fi, cellular or Ethernet counts as online. Null capabilities (no active
            // network) and other transports fail.
            if (networkCapabilities == null || !(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                Log.d("NATIVE_LOG", "loadLargeAdmobNative: ")
                nativeAdListener?.onAdFailedToLoad(null) ?: return
            } else {
                if (!AppPreferences.nativeAdsEnabled) {
                    Log.d("NATIVE_LOG", "loadLargeAdmobNative: ")
                    nativeAdListener?.onAdFailedToLoad(null) ?: return
                } else {
                    LayoutInflater.from(mContext)
                    // Alternate between the two native ad units on each request
                    val adID: String = if (requestCounter == 1) {
                        "YOUR_NATIVE_AD_UNIT_ID_2"
                    } else {
                        "YOUR_NATIVE_AD_UNIT_ID_1"
                    }
                    // The counter cycles 0,1,0,... For example, 0 picks unit 1 and becomes 1, then
                    // 1 picks unit 2, reaches 2 and resets to 0.
                    requestCounter++
                    if (requestCounter >= 2) {
                        requestCounter = 0
                    }
                    val builder = AdLoaderBuilder(mContext, adID)
                    builder.forNativeAd(MultiCallback(2))
                    val videoOptions = RequestOptionsBuilder().apply {
                        startMuted = true
                        customControlsRequested = false
                        clickToExpandRequested = false
                    }
                    val adOptions = NativeAdRequestOptions().apply {
                        returnUrls = false
                        mediaAspectRatio = 0
                        requestMultipleImages = false
                        adChoicesPlacement = 1
                        this.videoOptions = null
                        customMuteThisAdRequested = false
                        customClickGestureEnabled = false
                        swipeGestureDirection = 0
                        gestureMode = 1
                    }
                    builder.withNativeAdOptions(adOptions)
                    // A mode 0 callback carries adView and mContext, which it needs for the
                    // destroyed-activity check and the reload on click.
                    builder.withAdListener(
                        NativeAdCallback(adView, mContext, nativeAdListener)
                    )
                    val adLoader: NativeAdHandle = builder.build()
                    val adRequest = AdRequestParams(AdRequestBuilder())
                    adLoader.loadAd(adRequest)
                    // Posted after loadAd. It runs after 6000 ms unless NativeAdCallback removes
                    // it.
                    timeoutRunnable?.let { handler.postDelayed(it, 6000) }
                }
            }
        }
    }

    /**
     * The layout must contain primary, secondary, cta and icon views of these types, or the casts
     * below throw. Media handling also needs ad_image.
     */
    fun populateLargeNativeAdView(
        nativeAd: NativeAd,
        adView2: NativeAdView,
        context: BannerHost
    ) {
        adView2.findViewById<AppCompatTextView>(R.id.primary).apply {
            adView2.headlineView = this
        }
        adView2.findViewById<AppCompatTextView>(R.id.secondary).apply {
            adView2.bodyView = this
        }
        adView2.findViewById<AppCompatTextView>(R.id.cta).apply {
            adView2.callToActionView = this
        }
        adView2.findViewById<AppCompatImageView>(R.id.icon).apply {
            adView2.iconView = this
        }
        (adView2.headlineView as AppCompatTextView).text = nativeAd.c()
        (adView2.callToActionView as TextView).text = nativeAd.b()
        // A missing body or icon is hidden with INVISIBLE, so it keeps its layout space.
        if (nativeAd.a() == null) {
            adView2.bodyView?.visibility = View.INVISIBLE
        } else {
            (adView2.bodyView as AppCompatTextView).text = nativeAd.a()
        }
        if (nativeAd.d() == null) {
            adView2.iconView?.visibility = View.INVISIBLE
        } else {
            if (nativeAd.d() != null) {
                (adView2.iconView as AppCompatImageView).setImageDrawable(
                    nativeAd.d()?.b
                )
            }
        }

        val mediaContent = nativeAd.e()
        if (nativeAd.e() != null) {
            // A RemoteException is logged and counted as no video, so the image path is taken.
            val hasVideoContent = mediaContent != null && try {
                mediaContent.delegate.hasVideoContent()
            } catch (e: RemoteException) {
                AdLog.error("", e)
                false
            }
            // Video ads hide the media view. Otherwise the main image goes into ad_image.
            if (hasVideoContent) {
                adView2.mediaView?.run {
                    visibility = View.GONE
                }
            } else {
                val imageView: ImageView = adView2.findViewById(R.id.ad_image)
                val drawable: Drawable? = if (mediaContent != null) {
                    try {
                        val image = mediaContent.delegate.mainImage()
                        // A null image or a failed unwrap leaves drawable null.
                        if (image != null) WrapperUtils.unwrap(image) as Drawable? else null
                    } catch (e: RemoteException) {
                        AdLog.error("", e)
                        null
                    }
                } else {
                    null
                }
                // A null drawable clears any image left from an earlier ad.
                imageView.setImageDrawable(drawable)
            }
        } else {
            adView2.mediaView?.run {
                visibility = View.GONE
            }
        }
        // The ad is bound only after a load was reported. Otherwise a new load goes into the
        // stored container, with context used as the Activity and no listener.
        if (largeNativeAdIsLoaded) {
            Log.d("NATIVE_LOG", "populateLargeNativeAdView: largeNativeAdIsLoaded")
            adView2.setNativeAd(nativeAd)
        } else {
            Log.d("NATIVE_LOG", "populateLargeNativeAdView: else")
            nativeAdContainer?.let {
                loadLargeNativeAd(it, context, null)
            }
        }
    }


    /**
     * Like populateLargeNativeAdView, but with a price view and ButtonView call-to-action and no
     * media handling. It always binds the ad.
     */
    fun populateNativeAdView(nativeAds: NativeAd, adView2: NativeAdView) {
        adView2.findViewById<AppCompatTextView>(R.id.primary).apply {
            adView2.headlineView = this
        }
        adView2.findViewById<AppCompatTextView>(R.id.secondary).apply {
            adView2.bodyView = this
        }
        adView2.findViewById<AppCompatTextView>(R.id.price).apply {
            adView2.priceView = this
        }
        adView2.findViewById<ButtonView>(R.id.cta).apply {
            adView2.callToActionView = this
        }
        adView2.findViewById<AppCompatImageView>(R.id.icon).apply {
            adView2.iconView = this
        }
        (adView2.headlineView as AppCompatTextView).text = nativeAds.c()
        (adView2.callToActionView as ButtonView).text = nativeAds.b()
        // Price text is set only when the layout has a price view.
        if (adView2.priceView != null) {
            adView2.priceView?.visibility = View.VISIBLE
            (adView2.priceView as TextView).text = nativeAds.f()
        } else {
            adView2.priceView?.visibility = View.GONE
        }
        if (nativeAds.a() == null) {
            adView2.bodyView?.visibility = View.INVISIBLE
        } else {
            (adView2.bodyView as AppCompatTextView).text = nativeAds.a()
        }
        if (nativeAds.d() == null) {
            adView2.iconView?.visibility = View.INVISIBLE
        } else {
            if (nativeAds.d() != null) {
                (adView2.iconView as AppCompatImageView).setImageDrawable(
                    nativeAds.d()?.b
                )
            }
        }
        adView2.setNativeAd(nativeAds)
    }

}
