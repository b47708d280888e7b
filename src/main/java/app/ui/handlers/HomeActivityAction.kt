/*
 * Routes home-screen taps and callbacks to the right action, chosen by the kind fixed at
 * construction. Kinds 0 through 10 cast the argument to a View and go through the View overload,
 * which logs analytics, checks connectivity, permissions or purchases, and then opens a screen,
 * often through ActivityLauncher.openWithAd with the shared interstitial ad. Kind 11 reads the
 * argument as a media-picker position, and every other kind reads it as a Boolean premium state
 * that updates the premium button, the pro icon and a one-time pro dialog. Many branches act only
 * while activity.firstLaunch is true, and kind 4 sets it to true.
 */
package app.ui.handlers

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import navigation.ActivityLauncher
import app.util.LogUtils
import app.media.ImageListHolder
import app.media.VideoListHolder
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.browser.CustomBrowserActivity
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity
import com.example.screenmirroring.iptv.activities.IPTvMainActivity
import com.example.screenmirroring.tvcasting.browser.CustomBrowser
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity
import com.example.screenmirroring.ui.activities.FaqActivity
import com.example.screenmirroring.ui.activities.FeedBackActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.SettingActivity
import com.example.screenmirroring.ui.activities.appsgames.AppGamesListActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

/**
 * Holds the host activity and the kind. The kind alone picks the branch; the argument passed to
 * invoke is only cast and is never inspected for which view it is.
 */
class HomeActivityAction(
    private val activity: HomeActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Takes the branch for the stored kind and ignores the view itself. Kind 10, and any kind not
     * listed, falls to the else branch.
     */
    fun invoke(view: View) {
        when (kind) {
            0 -> {
                // openFaq
                ViewUtils.logEvent(activity, "home_helpcenter_Faqs")
                ViewUtils.logScreenEvent(
                    activity, "home_helpcenter_Faqs",
                    "home_helpcenter_Faqs", "HomeActivity"
                )
                // Analytics are logged on every tap, but the FAQ screen opens only when
                // firstLaunch is set.
                if (activity.firstLaunch) {
                    activity.startActivity(Intent(activity, FaqActivity::class.java))
                }
            }

            1 -> {
                // openFeedback
                ViewUtils.logEvent(activity, "home_helpcenter_feedback")
                ViewUtils.logScreenEvent(
                    activity, "home_helpcenter_feedback",
                    "home_helpcenter_feedback", "HomeActivity"
                )
                if (activity.firstLaunch) {
                    activity.startActivity(Intent(activity, FeedBackActivity::class.java))
                }
            }

            2 -> {
                // openMirroring
                ViewUtils.logEvent(activity, "home_mirroring_btn")
                ViewUtils.logScreenEvent(
                    activity, "home_mirroring_btn",
                    "home_mirroring_btn", "HomeActivity"
                )
                // A network counts as usable only if it has a Wi-Fi or cellular transport, so a
                // connection with only an ethernet transport still gets the toast.
                val connectivityManager = activity.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                if (network == null || networkCapabilities == null ||
                    (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {

                    // Only the toast is shown; the mirroring flow continues below even with no
                    // connection.
                    val iNo = activity.getString(R.string.internet)
                    ViewUtils.showToast(activity, iNo, Toast.LENGTH_LONG)
                }
                ViewUtils.logEvent(activity, "browser_mirroring_btn")
                ViewUtils.logScreenEvent(
                    activity, "browser_mirroring_btn",
                    "browserBtn", "SelvirelMainActivity"
                )
                val intent: Intent
                // On API 33 and later the notification permission comes first; without it this
                // call launches the permission request and stops without opening mirroring.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!ViewUtils.hasNotificationPermission(activity.application)) {
                        activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        return
                    }
                    // On API 34 and later, missing screen-capture consent starts the system
                    // consent screen, whose result comes back to the activity under request code
                    // 99, and this call stops there.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // screen capture consent is needed before mirroring can start
                        if (!activity.hasProjectionPermission) {
                            val projectionManager = activity.getSystemService(
                                Context.MEDIA_PROJECTION_SERVICE
                            ) as MediaProjectionManager
                            try {
                                activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), 99)
                                return
                            } catch (e: ActivityNotFoundException) {
                                return
                            }
                        }
                        // The cameFromBrowserMirrorActivity extra is set only on API 33 and later;
                        // older versions open the same screen without it.
                        intent = Intent(activity, MirroringScreenActivity::class.java)
                        intent.putExtra("cameFromBrowserMirrorActivity", true)
                    } else {
                        intent = Intent(activity, MirroringScreenActivity::class.java)
                        intent.putExtra("cameFromBrowserMirrorActivity", true)
                    }
                } else {
                    intent = Intent(activity, MirroringScreenActivity::class.java)
                }
                ActivityLauncher.openWithAd(activity, intent, AdsManager.interstitialAd)
            }

            // Uses the same Wi-Fi or cellular test as kind 2 with a different message. The IPTV
            // screen opens whatever the result, and nothing is logged for this kind.
            3 -> {
                // openIPTVs
                val connectivityManager = activity.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                if (network == null || networkCapabilities == null ||
                    (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {

                    val iNo = activity.getString(R.string.internet_not_connected)
                    ViewUtils.showToast(activity, iNo, Toast.LENGTH_LONG)
                }
                ActivityLauncher.openWithAd(
                    activity,
                    Intent(activity, IPTvMainActivity::class.java),
                    AdsManager.interstitialAd
                )
            }

            4 -> {
                // openGaming
                ViewUtils.logEvent(activity, "home_screenmirr_games")
                ViewUtils.logScreenEvent(
                    activity, "home_screenmirr_games",
                    "home_screenmirr_games", "HomeActivity"
                )
                // Setting firstLaunch here lets the firstLaunch-guarded branches of both invoke
                // methods act on later taps.
                activity.firstLaunch = true
                ActivityLauncher.openWithAd(
                    activity,
                    Intent(activity, AppGamesListActivity::class.java),
                    AdsManager.interstitialAd
                )
            }

            5 -> {
                // openFiles
                ViewUtils.logEvent(activity, "home_screenmirr_documents")
                ViewUtils.logScreenEvent(
                    activity, "home_screenmirr_documents",
                    "home_screenmirr_documents", "HomeActivity"
                )
                // A subscription or a lifetime purchase unlocks the PDF picker; without either,
                // the premium screen opens instead.
                if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                    val i = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "application/pdf"
                    }
                    // The flag is set before the picker launches, so it is already true while the
                    // picker is open.
                    CastUtils.settingsOpened = true
                    activity.documentPickerLauncher.launch(i)
                } else {
                    ViewUtils.launch(activity, Intent(activity, PremiumScreen2Activity::class.java))
                }
            }

            // The browser opens before the events are logged, so the logs follow the launch call.
            6 -> {
                // openBrowser
                ActivityLauncher.openWithAd(
                    activity,
                    Intent(activity, CustomBrowserActivity::class.java),
                    AdsManager.interstitialAd
                )
                ViewUtils.logEvent(activity, "home_screenmirr_browser")
                ViewUtils.logScreenEvent(
                    activity, "home_screenmirr_browser",
                    "home_screenmirr_browser", "CustomBrowserActivity"
                )
            }

            7 -> {
                // clear the cached media lists before asking for media access
                ImageListHolder.items = emptyList()
                VideoListHolder.items = emptyList()
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ),
                    1005
                )
            }

            // The screen event is logged on every tap; the event and the settings screen happen
            // only while firstLaunch is set.
            8 -> {
                // openSettings
                ViewUtils.logScreenEvent(
                    activity, "settings_btn_main_screen",
                    "settingBtn", "HomeActivity"
                )
                if (activity.firstLaunch) {
                    ViewUtils.logEvent(activity, "home_setting")
                    if (activity.getPrefs().getString("LANGUAGE", "en") == "ar") {
                        val i = Intent(activity, SettingActivity::class.java)
                        activity.startActivity(i)
                    } else {
                        activity.startActivity(Intent(activity, SettingActivity::class.java))
                    }
                }
            }

            9 -> {
                // A set networkReady flag is consumed and reset to false. Either way, the premium
                // screen opens only when firstLaunch is set.
                if (CastUtils.networkReady) {
                    CastUtils.networkReady = false
                    if (activity.firstLaunch) {
                        activity.openPremium()
                    }
                } else if (activity.firstLaunch) {
                    activity.openPremium()
                }
            }
            else -> {
                // Opens the all-media screen and logs its events only while firstLaunch is set.
                if (activity.firstLaunch) {
                    ActivityLauncher.openWithAd(
                        activity,
                        Intent(activity, AllCastingMediaActivity::class.java),
                        AdsManager.interstitialAd
                    )
                    ViewUtils.logEvent(activity, "AllCastingMediaActivity_btn_main_screen")
                    ViewUtils.logScreenEvent(
                        activity, "AllCastingMediaActivity_btn_main_screen",
                        "AllCastingMediaActivityBtn", "AllCastingMediaActivity"
                    )
                }
            }
        }
    }

    /**
     * Entry point as a Function1. The argument's expected type depends on the kind: a View for
     * kinds 0 to 10, an Int for kind 11 and a Boolean for every other kind. Any other type makes
     * the cast throw.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                invoke(p1 as View)
            }

            11 -> {
                // selected position of the media type picker
                when (p1 as Int) {

                    0 -> {
                        if (activity.firstLaunch) {
                            activity.openPhotos()
                        }
                    }

                    1 -> {
                        if (activity.firstLaunch) {
                            activity.openVideos()
                        }
                    }

                    2 -> {
                        if (activity.firstLaunch) {
                            activity.openAudios()
                        }
                    }

                    3 -> {
                        if (activity.firstLaunch) {
                            ViewUtils.logEvent(activity, "CastBrowser_btn_main_screen")
                            ViewUtils.logScreenEvent(
                                activity, "CastBrowser_btn_main_screen",
                                "CastBrowserBtn", "HomeActivity"
                            )
                            ActivityLauncher.openWithAd(
                                activity,
                                Intent(activity, CustomBrowser::class.java),
                                AdsManager.interstitialAd
                            )
                            // Two seconds after the browser launch, the follow-up task for kind 3
                            // is posted to the main thread.
                            Handler(Looper.getMainLooper()).postDelayed(
                                HomeActivityRunnable(activity, 3),
                                2000
                            )
                        }
                    }
                }
            }
            else -> {
                // premium state changed
                val b = p1 as Boolean
                // True means the user is premium. Pending ad and pro-dialog flags are cleared, the
                // premium button's animation is removed, and the button and its banner are hidden
                // while the pro icon is shown.
                if (b) {
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false
                    activity.binding.premiumBtn.setAnimation(null)
                    ViewUtils.hide(activity.binding.constraintlayout15)
                    ViewUtils.hide(activity.binding.premiumBtn)
                    ViewUtils.show(activity.binding.proIcon)

                    // The flag is read again from stored preferences, not taken from memory, and
                    // missing preferences count as false.
                    AppPreferences.isProShowed =
                        AppPreferences.getPreferences()?.getBoolean("isProShowed", false) ?: false
                    LogUtils.appendAndLog(StringBuilder(), AppPreferences.isProShowed, "before", "IS_PRO_SHOWED")
                    // The pro dialog is shown once. The flag is saved as true before the dialog
                    // appears, so later true values skip it. For example, the first true value
                    // finds false, saves true and shows the dialog, and the second finds true and
                    // shows nothing.
                    if (!AppPreferences.isProShowed) {
                        AppPreferences.saveProShowed(true)
                        LogUtils.appendAndLog(StringBuilder(), AppPreferences.isProShowed, "after", "IS_PRO_SHOWED")

                        // show dialog
                        activity.proDialog.value.showDialog(
                            activity.supportFragmentManager,
                            activity.proDialog.value.dialogTag
                        )
                    }

                } else {
                    // False cancels and removes the premium button animation, shows the button
                    // again and hides the pro icon.
                    activity.binding.premiumBtn.animation.cancel()
                    activity.binding.premiumBtn.setAnimation(null)
                    ViewUtils.show(activity.binding.premiumBtn)
                    ViewUtils.hide(activity.binding.proIcon)
                }
            }
        }
    }
}
