/*
 * Lets one function class serve the image list screen's callbacks, with the mode set at
 * construction choosing the behaviour. Mode 0 handles the mirror button and ignores its argument.
 * Any other mode treats its argument as an ad load result and may show the pro dialog once. Both
 * paths read shared AppPreferences and PurchaseManager state and return Unit.
 */
package app.gallery

import android.content.Intent
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.databinding.ActivityImagesBinding
import navigation.ActivityLauncher
import app.util.LogUtils
import utils.gone
import utils.trackEvent
import utils.trackEventWithParams
import app.nordelio.CastUtils
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

// mode picks which of the activity's callbacks this instance serves
class ImagesActions(val activity: ImagesActivity,  val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any?  {
        when (mode) {
            0 -> {
                activity.trackEvent("photos_btn_mirror")
                activity.trackEventWithParams(
                    "photos_btn_mirror",
                    "screenMirrorButton",
                    "ImagesActivity"
                )
                // Non-paying users get the premium screen under request code 110 when
                // shouldShowPremium is set, or else the detail screen through ActivityLauncher
                // with the interstitial ad. Paying users open the detail screen directly.
                if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    if (AppPreferences.shouldShowPremium) {
                        val newIntent =
                            Intent(activity, PremiumScreen2Activity::class.java)
                                .putExtra("wasLaunchedFromMirror", true)
                        activity.startActivityForResult(newIntent, 110)
                    } else {
                        ActivityLauncher.launch(
                            activity,
                            Intent(activity, SelviRelDetailActivity::class.java),
                            AdsManager.interstitialAd,
                        )
                    }
                } else {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                }
            }

            else -> {
                // This is a non-null Boolean cast, so a null argument throws; false leaves the
                // screen unchanged.
                val loaded = p1 as Boolean
                if (loaded) {
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false
                    (activity.binding as ActivityImagesBinding).card?.gone()
                    (activity.binding as ActivityImagesBinding).footer?.gone()

                    val prefs = AppPreferences.prefs()
                    // Refreshes the in-memory flag from the stored value, defaulting to false when
                    // preferences are unavailable.
                    AppPreferences.isProShown = prefs?.getBoolean("isProShowed", false) ?: false

                    LogUtils.logProState(StringBuilder(), AppPreferences.isProShown, "before", "IS_PRO_SHOWED")

                    if (!AppPreferences.isProShown) {
                        // The flag is marked before the dialog is shown, so later true results
                        // skip it; lazyFragments creates its instance on first access.
                        AppPreferences.setProShown(true)
                        LogUtils.logProState(StringBuilder(), AppPreferences.isProShown, "after", "IS_PRO_SHOWED")
                        activity.lazyFragments.value.showDialog(
                            activity.supportFragmentManager,
                            activity.lazyFragments.value.dialogTag
                        )
                    }
                }
            }
        }
        return Unit
    }

}
