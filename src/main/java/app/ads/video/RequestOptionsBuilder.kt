package app.ads.video

/** How ad videos start: the SDK's VideoOptions. */
typealias RequestOptionsBuilder = com.google.android.gms.ads.VideoOptions
