package app.stats

import navigation.ActivityLauncher

/** Interstitials shown so far in this process (the count the interstitial cap compares). */
object AdStats {
    val activityCount: Int
        get() = ActivityLauncher.launchCount
}
