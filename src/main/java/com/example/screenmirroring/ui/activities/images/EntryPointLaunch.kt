package com.example.screenmirroring.ui.activities.images

import app.gallery.ImagesActions
import app.util.SubscriptionEntryPoint
import navigation.ActivityLauncher

/** Opens screen mirroring from the photos screen through its mirror-button action (paywall, ad, or directly). */
fun ActivityLauncher.launch(activity: ImagesActivity, entryPoint: SubscriptionEntryPoint) {
    ImagesActions(activity, 0).invoke(null)
}
