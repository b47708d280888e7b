/*
 * Listener for native ad loads that updates NativeAdLoader's shared state. It cancels the loader's
 * timeout task, sets largeNativeAdIsLoaded, shows the view and passes NativeAdLoader.nativeAd to
 * the listener. The public constructor builds mode 0, which checks whether the activity is
 * destroyed and removes the timeout task. The internal constructor builds mode 1 for an
 * OnboardingAdListener, which skips both. A click in either mode starts a fresh large native load
 * into the same view.
 */
package app.ads3

import android.app.Activity
import app.ads.errors.AdListenerBase
import app.ads.errors.LoadAdError
import app.state.AppState
import app.ui.handlers.OnboardingAdListener
import utils.visible
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdCallback : AdListenerBase {
    val mode: Int
    val adView: NativeAdView?
    val activity: Activity?
    val listener: NativeAdListener?

    constructor(nativeAd: NativeAdView?, activity: Activity?, listener: NativeAdListener?) : super() {
        mode = 0
        this.adView = nativeAd
        this.activity = activity
        this.listener = listener
    }

    /**
     * The OnboardingAdListener is stored in a NativeAdListener? field, so it has to be that type.
     */
    internal constructor(nativeView : NativeAdView?, listener: OnboardingAdListener?, activity: Activity?) : super() {
        mode = 1
        this.adView = nativeView
        this.listener = listener
        this.activity = activity
    }

    override fun onAdOpened() {
        AppState.settingsOpened = true
    }

    override fun onAdLoaded() {
        when (mode) {
            0 -> {
                NativeAdLoader.timeoutRunnable?.let { NativeAdLoader.handler.removeCallbacks(it) }
                // The view is shown and the flag set before the destroyed check, so both change
                // even for a destroyed activity; only the listener call is skipped. A null adView
                // or activity throws here.
                adView!!.visible()
                NativeAdLoader.largeNativeAdIsLoaded = true
                if (activity!!.isDestroyed) return
                // The listener hears nothing unless NativeAdLoader.nativeAd has already been set.
                if (NativeAdLoader.nativeAd != null) {
                    listener?.onAdLoaded(NativeAdLoader.nativeAd!!)
                }
            }
            else -> {
                NativeAdLoader.largeNativeAdIsLoaded = true
                if (NativeAdLoader.nativeAd != null) {
                    listener?.onAdLoaded(NativeAdLoader.nativeAd!!)
                }
                adView!!.visible()
            }
        }

    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (mode) {
            0 -> {
                NativeAdLoader.largeNativeAdIsLoaded = false
                // A destroyed activity returns before the timeout task is removed, so that task
                // stays posted.
                if (activity!!.isDestroyed) return
                listener?.onAdFailedToLoad(error)
                NativeAdLoader.timeoutRunnable?.let { NativeAdLoader.handler.removeCallbacks(it) }
            }
            else -> {
                NativeAdLoader.largeNativeAdIsLoaded = false
                listener?.onAdFailedToLoad(error)
            }
        }
    }

    override fun onAdClicked() {
        when (mode) {
            0 -> {
                // The reload passes a null listener, so the replacement ad reports to no one;
                // adView and activity must be non-null.
                NativeAdLoader.loadLargeNativeAd(adView!!, activity!!, null)
            }
            else -> {
                NativeAdLoader.loadLargeNativeAd(adView!!, activity!!, null)
            }
        }
    }
}
