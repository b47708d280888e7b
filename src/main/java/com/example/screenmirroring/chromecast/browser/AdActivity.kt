package com.example.screenmirroring.chromecast.browser

import android.os.Bundle
import base.Base

/**
 * The step BrowserViewActivity's close buttons go through: they finish the page and open this
 * screen behind an interstitial (ActivityLauncher). Once the ad is over this screen closes too, so
 * the user is back on the screen under the page, the browser hub.
 */
class AdActivity : Base() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
