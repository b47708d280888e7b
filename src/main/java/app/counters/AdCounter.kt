package app.counters

import navigation.ActivityLauncher

/** Interstitials shown so far in this process (the count the launch caps compare). */
object AdCounter {
    val count: Int
        get() = ActivityLauncher.launchCount
}
