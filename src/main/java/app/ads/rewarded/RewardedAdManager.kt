package app.ads.rewarded

import android.app.Dialog
import com.google.android.gms.internal.ads.Ld

/** State of the rewarded ad flow: the loaded ad, whether it is on screen, and the dialog shown meanwhile. */
object RewardedAdManager {
    var rewardedAd: Ld? = null
    var isShowing = false
    var dialog: Dialog? = null
}
