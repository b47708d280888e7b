package app.ads.errors

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Base of the app's full-screen ad callbacks. Besides the SDK's events it offers the short forms
 * [onAdShown], [onAdDismissed] and [onAdShowFailed], which the SDK events call, so a subclass may
 * override either form.
 */
abstract class AdCallbackBase : FullScreenContentCallback() {

    open fun onAdShown() {}

    open fun onAdDismissed() {}

    open fun onAdShowFailed(error: AdError) {}

    override fun onAdShowedFullScreenContent() {
        onAdShown()
    }

    override fun onAdDismissedFullScreenContent() {
        onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        onAdShowFailed(adError)
    }
}
