/*
 * Handles the video player's callbacks, with one behaviour picked by the mode fixed at
 * construction. Modes 0 and 1 skip to the next or previous item and refresh the title, and modes 2
 * and 3 rotate the screen or open mirroring, gated on purchase state. Any other mode reacts to a
 * Boolean by showing a dialog at most once. Every mode reads or writes shared state on the
 * activity, its view model's player, and the global PurchaseManager, AppPreferences and CastUtils
 * objects. Modes 0 to 3 ignore the argument, while the remaining modes require it to be a Boolean.
 */
package app.ui.handlers

import android.content.Intent
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.VideoPlayerActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import navigation.ActivityLauncher
import app.util.LogUtils
import utils.ViewUtils

class VideoPlayerClickLambda(
    private val activity: VideoPlayerActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> { // next button click listener
                ViewUtils.logEvent(activity, "videoplayer_btn_skipnext")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_skipnext", "skipNextButton", "VideoPlayerActivity")
                activity.viewModel.player?.seekToNext()
                // With no player the whole chain is null and the title becomes an empty string; an
                // item without a metadata title also gives an empty string.
                activity.titleTv.text = activity.viewModel.player?.getMediaItemAt(
                    activity.viewModel.player?.currentMediaItemIndex ?: -1
                )?.mediaMetadata?.title ?: ""
            }
            1 -> { // previous button click listener
                ViewUtils.logEvent(activity, "videoplayer_btn_skipprevious")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_skipprevious", "skipPreviousButton", "VideoPlayerActivity")
                activity.viewModel.player?.seekToPrevious()
                activity.titleTv.text = activity.viewModel.player?.getMediaItemAt(
                    activity.viewModel.player?.currentMediaItemIndex ?: -1
                )?.mediaMetadata?.title ?: ""
            }
            2 -> { // screen rotate button click listener
                ViewUtils.logEvent(activity, "videoplayer_btn_screenrotate")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_screenrotate", "screenRotateBtn", "VideoPlayerActivity")
                // Either a subscription or a lifetime purchase unlocks rotation; otherwise
                // playback is paused before the premium screen opens over the player.
                if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                    activity.toggleOrientation()
                } else {
                    activity.viewModel.player?.pause()
                    ViewUtils.launchActivity(activity, Intent(activity, PremiumScreen2Activity::class.java))
                }
            }
            3 -> { // screen mirror button click listener
                ViewUtils.logEvent(activity, "videoplayer_btn_screenmirror")
                ViewUtils.logClickEvent(activity, "videoplayer_btn_screenmirror", "screenMirrorBtn", "VideoPlayerActivity")
                activity.viewModel.player?.pause()
                // Playback is already paused for all three outcomes; paying users go straight to
                // the mirroring screen.
                if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                } else if (AppPreferences.showPremiumOnMirror) {
                    activity.startActivityForResult(
                        Intent(
                            activity,
                            PremiumScreen2Activity::class.java
                        ).apply { putExtra("wasLaunchedFromMirror", true) },
                        110
                    )
                } else {
                    ActivityLauncher.startWithAd(
                        activity,
                        Intent(activity, SelviRelDetailActivity::class.java),
                        AdsManager.interstitialAd
                    )
                }
            }
            else -> {
                // A null or non-Boolean argument throws here; a false value does nothing.
                val value = value as Boolean
                if (value) {
                    // These CastUtils flags are cleared on every true callback, even when the
                    // dialog below is not shown again.
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false

                    // The flag is reloaded from stored preferences rather than trusted in memory;
                    // if no preferences object is available it falls back to false.
                    AppPreferences.isProShowed = AppPreferences.getPreferences()?.getBoolean("isProShowed",
                        false) ?: false

                    LogUtils.logValue(StringBuilder(), AppPreferences.isProShowed, "before", "IS_PRO_SHOWED")

                    if (!AppPreferences.isProShowed) {

                        // The flag is set before showing, so a second true callback reads true at
                        // the reload above and skips the dialog, which keeps it to one showing.
                        AppPreferences.setProShowed(true)
                        LogUtils.logValue(StringBuilder(), AppPreferences.isProShowed, "after", "IS_PRO_SHOWED")
                        // The lazy holder creates the dialog on first access; the show call and
                        // its tag both read the same instance.
                        activity.lazyDependency.value.show(activity.supportFragmentManager, activity.lazyDependency.value.tag)

                    }

                }
            }
        }
    }
}
