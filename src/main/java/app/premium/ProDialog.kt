package app.premium

import app.nordelio.CastUtils
import app.ui.BannerHost

/** Shows the pro dialog (get premium / watch an ad) over this screen. */
fun BannerHost.showProDialog() {
    CastUtils.showProDialog(this)
}
