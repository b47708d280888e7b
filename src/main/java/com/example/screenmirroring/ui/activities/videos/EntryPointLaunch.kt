package com.example.screenmirroring.ui.activities.videos

import android.app.Activity
import android.content.Intent
import app.ads3.HowToUseEntryPoint
import com.example.screenmirroring.ui.activities.HowToUseActivity
import navigation.ActivityLauncher
import navigation.AlbumsActivityEntryPoint
import navigation.SettingsActivityEntryPoint

/** Opens the settings screen from [activity]. */
fun ActivityLauncher.launch(activity: Activity, entryPoint: SettingsActivityEntryPoint) {
    entryPoint.open(activity)
}

/** Opens the how-to-use screen from [activity], after the interstitial [ads] holds when the caps allow it. */
fun ActivityLauncher.launch(activity: Activity, ads: HowToUseEntryPoint) {
    launch(activity, Intent(activity, HowToUseActivity::class.java), ads.interstitialAd)
}

/** Returns from [activity] to the albums list. */
fun ActivityLauncher.launch(activity: Activity, entryPoint: AlbumsActivityEntryPoint) {
    entryPoint.open(activity)
}
