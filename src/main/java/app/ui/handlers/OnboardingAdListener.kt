/*
 * Handles the result of the onboarding screen's native ad load. Both outcomes log an event twice:
 * once plain and once with parameters naming the activity. A loaded ad is shown in the binding's
 * ad card and is filled in through the loader only when the loader holds a container.
 */
package app.ui.handlers

import aderror.AdLoadFailure
import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import com.example.screenmirroring.ui.activities.OnboardingActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import utils.hideView
import utils.logEvent
import utils.logEventWithParams
import utils.showView

internal class OnboardingAdListener(private val activity: OnboardingActivity) : NativeAdListener {
    override fun onAdFailedToLoad(error: AdLoadFailure?) {
        activity.logEvent("Onboard-native_adcancel")
        activity.logEventWithParams("Onboard-native_adcancel", "", "OnboardingActivity")
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        activity.logEvent("Onboard-native_adshow")
        activity.logEventWithParams("Onboard-native_adshow", "", "OnboardingActivity")
        // Logging happens before this check, so events are still sent if the activity was
        // destroyed while the ad loaded. Only the view work is skipped.
        if (activity.isDestroyed) return

        with(activity.binding) {
            adCardView.showView()
            (nativeAdBinding.adViewLargeUnified as NativeAdView).showView()
            shimmerNativeAdLayout.hideView()
        }

        // Without a loader container, the card shown above is hidden again and the ad stays empty.
        NativeAdLoader.nativeAdContainer?.let {
            NativeAdLoader.populateLargeNativeAdView(nativeAd, activity.binding.nativeAdBinding.adViewLargeUnified as NativeAdView, activity)
        } ?: activity.binding.adCardView.hideView()
    }
}
