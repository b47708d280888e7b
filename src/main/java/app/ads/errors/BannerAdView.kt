package app.ads.errors

import com.google.android.gms.ads.AdView

/** The banner view the screens add to their ad container: the SDK's AdView. */
typealias BannerAdView = AdView
