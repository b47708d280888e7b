package app.callbacks

import android.app.Activity
import utils.ViewUtils

/**
 * Runs when the rewarded ad the pro dialog started is dismissed ([invoke] gets true once the ad
 * was watched); [kind] names the screen it was started from (15: the IPTV channels). The reward
 * itself (the free-play count set back) is given by the ad's callback.
 */
class RewardedShowCallback(val kind: Int, val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        if (rewarded) ViewUtils.logEvent(activity, "rewarded_ad_watched_$kind")
    }
}
