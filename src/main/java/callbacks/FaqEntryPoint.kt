package callbacks

import android.content.Intent
import app.ads3.AppPreferences
import app.ads3.HowToUseEntryPoint
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import com.example.screenmirroring.ui.activities.whiteboard.WhiteBoardMainActivity
import navigation.ActivityLauncher
import utils.ViewUtils

/**
 * The whiteboard screen's callbacks: kind 0 is the toolbar's mirror button (takes the clicked
 * View), any other kind hears the premium status (takes a Boolean) and shows the pro dialog the
 * first time it is true.
 */
class FaqEntryPoint(
    private val activity: WhiteBoardMainActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> openMirroring()
            else -> if (p1 as Boolean) showProDialogOnce()
        }
    }

    /**
     * Buyers go straight to the mirroring screen. Others see the premium screen first (answered
     * in onActivityResult under request code 110) or the mirroring screen after an ad.
     */
    private fun openMirroring() {
        ViewUtils.logEvent(activity, "whiteboard_btn_mirror")
        ViewUtils.logClick(activity, "whiteboard_btn_mirror", "screenMirrorButton", "WhiteBoardMainActivity")
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            if (AppPreferences.premiumFirst) {
                val intent = Intent(activity, PremiumScreen2Activity::class.java)
                intent.putExtra("wasLaunchedFromMirror", true)
                activity.startActivityForResult(intent, 110)
            } else {
                ActivityLauncher.launchAfterAd(
                    activity, Intent(activity, SelviRelDetailActivity::class.java), HowToUseEntryPoint.resultCallback
                )
            }
        } else {
            activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
        }
    }

    /** The stored flag is set before the dialog opens, so later true values skip it. */
    private fun showProDialogOnce() {
        AppPreferences.isProShown = AppPreferences.prefs()?.getBoolean("isProShowed", false) ?: false
        if (!AppPreferences.isProShown) {
            AppPreferences.setProShowed(true)
            val dialog = activity.lazyDelegate.value
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }
}
