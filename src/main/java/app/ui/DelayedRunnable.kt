package app.ui

import app.nordelio.CastUtils

/**
 * A task posted after the app returns to the foreground. Mode 4 (posted by the app-open ad
 * observer) clears the "left for settings or an ad" flag, so it cannot skip a later app-open ad.
 */
class DelayedRunnable(private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            4 -> CastUtils.settingsOpened = false
            else -> Unit
        }
    }
}
