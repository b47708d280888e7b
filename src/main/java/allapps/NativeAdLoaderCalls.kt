package allapps

import android.app.Activity
import app.ads3.NativeAdLoader

/**
 * Called when the connection comes back. The native ad stays in the container the loader filled
 * (NativeAdLoader.nativeAdContainer), so there is nothing to redo; the other lists' connection
 * observers likewise only read that container and their activity.
 */
@Suppress("UNUSED_PARAMETER")
fun NativeAdLoader.showNativeAd(activity: Activity) = Unit
