package aderror

/** The error a failed native ad load reports: the SDK's LoadAdError. */
typealias AdLoadFailure = com.google.android.gms.ads.LoadAdError
