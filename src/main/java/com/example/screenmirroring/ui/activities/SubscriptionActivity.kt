package com.example.screenmirroring.ui.activities

/**
 * The paywall the image viewer's mirror button opens for a result (request 110, extras
 * "wasLaunchedFromMirror", Constants.POSITION_KEY / PRODUCT_KEY): the app's default upsell,
 * [com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity], which the other
 * screens' mirror buttons open the same way.
 */
typealias SubscriptionActivity = com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
