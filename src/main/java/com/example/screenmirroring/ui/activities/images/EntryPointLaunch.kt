package com.example.screenmirroring.ui.activities.images

import android.app.Activity
import app.util.SubscriptionEntryPoint
import navigation.ActivityLauncher

/** Opens screen mirroring from [activity] the way [entryPoint] decides (paywall, ad, or directly). */
fun ActivityLauncher.launch(activity: Activity, entryPoint: SubscriptionEntryPoint) {
    entryPoint.open(activity)
}
