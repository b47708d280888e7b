// Stands in for the Mobile Ads AdError (the full-screen show failure) under the renamed name app.egl.AdShowError.
package app.egl

typealias AdShowError = com.google.android.gms.ads.AdError
