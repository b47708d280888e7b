package app.lifecycle

import android.app.Activity
import app.ads3.NativeAdLoader
import app.discovery.LiveDataObserver
import com.google.android.gms.ads.nativead.NativeAdView

/** The artists list's callback (kind 0 connection state, 1 artist click, other kinds the artists). */
typealias MediaItemClick = AudioArtistsFragmentHandler

/** Hands each LiveData value to the wrapped callback. */
typealias ObserverAdapter<T> = LiveDataObserver<T>

/**
 * The container the loader last filled, read when the connection comes back; the native ad stays
 * in it, so nothing has to be redone.
 */
@Suppress("UNUSED_PARAMETER")
fun NativeAdLoader.getNativeAdContainer(activity: Activity): NativeAdView? = nativeAdContainer
