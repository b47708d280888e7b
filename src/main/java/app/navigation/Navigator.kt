package app.navigation

/** Starts a screen, after an interstitial ad when one is due. */
typealias Navigator = navigation.ActivityLauncher
