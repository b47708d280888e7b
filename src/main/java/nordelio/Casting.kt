package nordelio

import app.nordelio.CastUtils

/** The casting flags under the name the video albums screen reads them (kept in CastUtils). */
object Casting {
    /** A permission or settings sheet is up (CastUtils.wifiDisplayActive). */
    val isWiFiDisplayActive: Boolean
        get() = CastUtils.wifiDisplayActive
}
