package premium

/** How the splash start button opens the next screen for a premium user (no paywall, no ad). */
object SplashPolicy
