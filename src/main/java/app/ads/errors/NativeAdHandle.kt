package app.ads.errors

import com.google.android.gms.ads.AdLoader

/** A built native-ad loader: the SDK's AdLoader. */
typealias NativeAdHandle = AdLoader

/** Builder of native-ad loaders: the SDK's AdLoader.Builder. */
typealias AdLoaderBuilder = AdLoader.Builder
