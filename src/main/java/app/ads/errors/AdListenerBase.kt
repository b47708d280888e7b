package app.ads.errors

import com.google.android.gms.ads.AdListener

/** Base of the app's banner and native load listeners: the SDK's AdListener. */
typealias AdListenerBase = AdListener
