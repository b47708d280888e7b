package utils

import android.content.Context
import com.google.android.gms.ads.AdSize

/** The adaptive banner size for this context's screen width (as [getAdaptiveAdSize]). */
val Context.adaptiveAdSize: AdSize get() = getAdaptiveAdSize()
