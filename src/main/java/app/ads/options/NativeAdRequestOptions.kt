package app.ads.options

/** How native ads are requested: the SDK's NativeAdOptions. */
typealias NativeAdRequestOptions = com.google.android.gms.ads.nativead.NativeAdOptions
