package app.state

/**
 * App-wide flags the ads read and set; CastUtils reads and writes the same values under the same
 * names.
 */
object AppState {
    /** The user left for a settings page or an ad's site; the next app-open ad is skipped. */
    @JvmStatic
    var settingsOpened = false

    /** A rewarded ad is being loaded or shown. */
    @JvmStatic
    var fileLoaded = false
}
