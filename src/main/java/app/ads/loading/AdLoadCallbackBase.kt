package app.ads.loading

import com.google.android.gms.ads.AdLoadCallback

/** Base of the app's typed full-screen load callbacks; [kind] is the variant tag the subclasses pass. */
abstract class AdLoadCallbackBase<T>(val kind: Int) : AdLoadCallback<T>()
