/*
 * Routes clicks and state changes from the mirror main screen, with kind choosing the branch. The
 * click kinds start screen mirroring, start browser mirroring after clearing the Android 13+
 * permission steps, or start direct mirroring to a chosen device. The state kinds toggle the pro
 * badge and the Wi-Fi and mobile data dialogs. Every branch works through the activity's binding,
 * lazy dialogs, permission launcher or request codes, so the activity must be created and bound
 * before any branch runs.
 */
package app.ui.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.util.Log
import android.view.View
import app.core.AppPrefs
import app.core.EmptyCallback
import app.core.PremiumStatus
import app.guide.SelvirelGuide
import app.navigation.Navigator
import utils.ViewUtils as AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.chromecast.directmirroring.ui.DirectMirroringDiscoveryActivity
import com.example.screenmirroring.chromecast.ui.activity.BrowserMirrorActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.MirrorMainActivity

// kinds 0-2 handle button clicks, kinds 3-5 react to state changes
class MirrorMainClickHandler(val activity: MirrorMainActivity, val kind: Int) : (Any?) -> Unit {

    /**
     * Kinds 0 to 2 need a non-null View, and kinds 3 and above need a Boolean or null; any other
     * argument type throws ClassCastException here.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> onView(arg as View)
            1 -> onView(arg as View)
            2 -> onView(arg as View)
            3 -> onToggle(arg as Boolean?)
            4 -> onToggle(arg as Boolean?)
            else -> onToggle(arg as Boolean?)
        }
    }

    fun onView(view: View) {
        val activity = activity
        when (kind) {
            0 -> {
                AppUtils.logEvent(activity, "mirror_main_activity_mirror_btn")
                AppUtils.logClick(activity, "mirror_main_activity_mirror_btn", "mirrorBtn", "SelvirelMainActivity")
                // Users without a subscription or purchase go through the guide or the navigator,
                // while paying users open the detail screen directly.
                if (!PremiumStatus.hasSubscription && !PremiumStatus.hasPurchase) {
                    if (AppPrefs.useSelvirelGuide) {
                        SelvirelGuide.open(activity)
                    } else {
                        Navigator.launch(activity, Intent(activity, SelviRelDetailActivity::class.java), EmptyCallback.INSTANCE)
                    }
                } else {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                }
            }
            1 -> {
                AppUtils.logEvent(activity, "browser_mirroring_btn")
                AppUtils.logClick(activity, "browser_mirroring_btn", "browserBtn", "SelvirelMainActivity")
                val sdk = Build.VERSION.SDK_INT
                val intent: Intent
                // API 33 is where POST_NOTIFICATIONS became a runtime permission. If it is
                // missing, the launcher is started and the click ends, so the user must tap again
                // after granting.
                if (sdk >= 33) {
                    if (!AppUtils.hasNotificationPermission(activity.application)) {
                        activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        return
                    }
                    if (sdk >= 34) {
                        // On API 34 and up, without prior projection consent, the capture consent
                        // screen is started with request code 99 and the click ends. If no
                        // activity can handle that intent, the click does nothing.
                        if (!activity.hasProjectionPermission) {
                            val manager = activity.getSystemService("media_projection") as MediaProjectionManager
                            try {
                                val captureIntent = manager.createScreenCaptureIntent()
                                activity.startActivityForResult(captureIntent, 99)
                                return
                            } catch (e: ActivityNotFoundException) {
                                return
                            }
                        }
                        intent = Intent(activity, BrowserMirrorActivity::class.java)
                        intent.putExtra("cameFromBrowserMirrorActivity", true)
                    } else {
                        intent = Intent(activity, BrowserMirrorActivity::class.java)
                        intent.putExtra("cameFromBrowserMirrorActivity", true)
                    }
                } else {
                    // Below API 33 the browser screen is opened without the extra that the newer
                    // branches set.
                    intent = Intent(activity, BrowserMirrorActivity::class.java)
                }
                Navigator.launch(activity, intent, EmptyCallback.INSTANCE)
            }
            else -> {
                // With a selected device, the browser mirror starts at once; otherwise the
                // discovery screen is opened for a result under the activity's overlay request
                // code.
                if (activity.lazyAdLoader.value.selectedDevice != null) {
                    activity.launchBrowserMirror()
                } else {
                    activity.startActivityForResult(Intent(activity, DirectMirroringDiscoveryActivity::class.java), activity.overlayRequestCode)
                }
            }
        }
    }

    fun onToggle(value: Boolean?) {
        val activity = activity
        when (kind) {
            3 -> {
                // The !! makes a null value throw NullPointerException in this kind.
                if (value!!) {
                    val bannerLayoutContainer = activity.binding.bannerLayoutContainer
                    AppUtils.hide(bannerLayoutContainer)
                    val proIcon = activity.binding.topEndContainer.proIcon as LottieAnimationView
                    AppUtils.show(proIcon)
                    val preferences = AppPrefs.getPreferences()
                    // A missing preferences object counts as not shown, so the pro sheet is then
                    // offered and the flag saved as true.
                    var shown = false
                    if (preferences != null) {
                        shown = preferences.getBoolean("isProShowed", false)
                    }
                    AppPrefs.isProShowed = shown
                    // The pro sheet is shown only on the first true value seen, since the flag is
                    // persisted before the sheet is shown.
                    if (!shown) {
                        AppPrefs.saveProShowed(true)
                        val proBottomSheet = activity.lazyProBottomSheet
                        proBottomSheet.value.Y(activity.supportFragmentManager, proBottomSheet.value.sheetTag)
                    }
                } else {
                    val proIcon = activity.binding.topEndContainer.proIcon as LottieAnimationView
                    AppUtils.hide(proIcon)
                }
            }
            4 -> {
                // Comparing with true makes null behave like false here, so a null value shows the
                // no-Wi-Fi dialog.
                if (value == true) {
                    activity.lazyNoWifiDialog.value.dismissSafely()
                } else {
                    activity.lazyNoWifiDialog.value.showSafely()
                    Log.d("NetworkStatus", "Wi-Fi connection lost")
                }
            }
            else -> {
                val message: String
                // In this kind, true means mobile data is connected, which shows the Wi-Fi prompt;
                // false or null dismisses it.
                if (value == true) {
                    activity.lazyWifiPromptDialog.value.showSafely()
                    message = "Connected to Mobile Data"
                } else {
                    activity.lazyWifiPromptDialog.value.dismissSafely()
                    message = "Mobile Data connection lost"
                }
                Log.d("NetworkStatus", message)
            }
        }
    }
}
