package app.media.loader

import com.google.android.gms.internal.ads.Qd

/** State of the rewarded interstitial flow. [currentAd] is the same slot as [ad]. */
object RewardedAdState {
    var ad: Qd? = null

    var currentAd: Qd?
        get() = ad
        set(value) {
            ad = value
        }

    /** Set when dismissing the ad should open the mirroring screen. */
    var shouldOpenMirror = false
}
