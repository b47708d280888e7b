package app.ui.video

import android.app.Activity
import app.ads3.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The video screens' calls when the connection comes back. The native ad stays in the container
 * the loader filled (NativeAdLoader.nativeAdContainer), so there is nothing to redo; the other
 * lists' connection observers likewise only read that container and their activity.
 */
@Suppress("UNUSED_PARAMETER")
fun NativeAdLoader.removeAdView(activity: Activity) = Unit

@Suppress("UNUSED_PARAMETER")
fun NativeAdLoader.updateNativeAdContainerIfNeeded(container: NativeAdView?, activity: Activity) = Unit
