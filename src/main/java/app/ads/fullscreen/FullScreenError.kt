package app.ads.fullscreen

import com.google.android.gms.ads.AdError

/** The error a full-screen ad reports when it cannot be shown: the SDK's AdError. */
typealias FullScreenError = AdError
