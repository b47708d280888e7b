/*
 * Handles clicks in the PDF viewer, with index choosing the role: 0 forwards to
 * activity.onContentReady, and any other index runs the screen-mirror flow, which logs the click
 * and then routes by purchase state.
 */
package app.pdfviewer

import utils.ViewUtils
import navigation.ActivityLauncher
import android.content.Intent
import android.view.View
import app.ads3.AppPreferences
import app.ads.HowToUseEntryPoint
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.PdfViewerActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

class PdfViewerClickListener(private val activity: PdfViewerActivity,
    private val index: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.onContentReady()
          else  -> handleClick()
        }
    }

    private fun handleClick() {
        activity.apply {
            ViewUtils.trackEvent(this, "documentviewer_btn_mirror")
            ViewUtils.trackClick(this, "documentviewer_btn_mirror", "screenMirrorButton", "PdfViewerActivity")
            // Users with neither a subscription nor a lifetime purchase go to the premium screen
            // when premiumFirst is set, otherwise to the detail screen after an ad; paying users
            // open the detail screen directly.
            if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                if (AppPreferences.premiumFirst) {
                    val intent = Intent(this, PremiumScreen2Activity::class.java)
                    intent.putExtra("wasLaunchedFromMirror", true)
                    startActivityForResult(intent, 110)
                }
                else
                {
                    ActivityLauncher.launchAfterAd(this, Intent(this, SelviRelDetailActivity::class.java), HowToUseEntryPoint.resultCallback)
                }
            } else {
                startActivity(Intent(this, SelviRelDetailActivity::class.java))
            }

        }

    }


}
