package app.util

/**
 * The mirror button's way into screen mirroring, handed to ActivityLauncher.launch; the photos
 * screen's ImagesActions (mode 0) decides between paywall, interstitial and the mirroring screen.
 */
class SubscriptionEntryPoint private constructor() {

    companion object {
        @JvmField
        val instance = SubscriptionEntryPoint()
    }
}
