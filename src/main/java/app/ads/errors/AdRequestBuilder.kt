package app.ads.errors

import com.google.android.gms.ads.AdRequest

/** Builder of the app's ad requests: the SDK's AdRequest.Builder. */
typealias AdRequestBuilder = AdRequest.Builder
