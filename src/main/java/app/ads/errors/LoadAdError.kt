package app.ads.errors

/** The error a failed ad load reports: the SDK's LoadAdError. */
typealias LoadAdError = com.google.android.gms.ads.LoadAdError

/** The same load error, under the name the native-ad listeners use. */
typealias AdLoadError = com.google.android.gms.ads.LoadAdError
