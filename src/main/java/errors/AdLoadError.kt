package errors

/** The error a failed native ad load reports: the SDK's LoadAdError. */
typealias AdLoadError = com.google.android.gms.ads.LoadAdError
