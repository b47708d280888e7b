/*
 * Routes a click to one of many handlers, chosen by the integer `action` code, and casts `target`
 * to the type that code expects. Codes 0 and 2 rebuild the player's track parameters. Code 1
 * branches on the row's adapter position. Codes 3 to 26 serve back, close and skip buttons on
 * various screens by logging, finishing, finishing with an interstitial ad or calling a screen
 * hook. Code 27, code 28 and every other code serve dialog buttons. The action and target must be
 * paired correctly when the listener is built, because a mismatched target throws
 * ClassCastException on the first click, and no state is kept between clicks.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads3.AdsManager
import app.databinding.OnboardingBinding
import app.dialog2.CallbackConfirmDialog
import app.dialog2.CallbackDialog
import app.dialog2.ProgressDialog
import app.dispatch.PlayerEngine
import app.selvirel.detail.BrowserMirrorFragment
import app.selvirel.detail.MirrorFragment
import navigation.ActivityLauncher
import app.playback.PlayerBase
import app.tracks.TrackParameters
import app.tracks.TrackParametersBuilder
import libmembers.*
import app.ui.handlers.DispatchRunnable
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ui.activity.BrowserMirrorActivity
import com.example.screenmirroring.chromecast.ui.activity.DirectMirrorActivity
import com.example.screenmirroring.chromecast.ui.view.ExpansionLayout
import com.example.screenmirroring.iptv.activities.PlayListByUrlActivity
import com.example.screenmirroring.iptv.activities.PlayWithUrlActivity
import com.example.screenmirroring.tvcasting.ui.AllCastingMediaActivity
import com.example.screenmirroring.ui.activities.FaqActivity
import com.example.screenmirroring.ui.activities.FeedBackActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.MirrorMainActivity
import com.example.screenmirroring.ui.activities.OnboardingActivity
import com.example.screenmirroring.ui.activities.appsgames.AppGamesListActivity
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import com.example.screenmirroring.ui.activities.images.ImagesActivity
import com.example.screenmirroring.ui.activities.music.AudioActivity
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen3Activity
import com.example.screenmirroring.ui.activities.videos.AlbumVideosActivity
import com.example.screenmirroring.ui.activities.videos.VideosActivity
import com.example.screenmirroring.ui.activities.whiteboard.WhiteBoardMainActivity

/**
 * `action` picks the branch in onClick and `target` is the object that branch casts and acts on;
 * both are fixed for the listener's lifetime.
 */
class ActionClickListener(private val action: Int, private val target: Any) : View.OnClickListener {

    /**
     * The clicked view is used only by codes 8 and 9; every other branch works from `target`
     * alone, and every branch returns right after its work.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = target as PlayerHolder
                val host = holder.playerControlView
                // The reset runs only when host.b1 is set and reports command 29 as available;
                // otherwise the click does nothing at all, not even dismissing.
                if (host.b1 != null && (host.b1 as PlayerBase).isCommandAvailable(29)) {
                    // The current parameters are copied into a builder and the change is applied
                    // by building a fresh TrackParameters and setting it, rather than by editing
                    // the object that was read.
                    val parameters = (host.b1 as PlayerEngine).getTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    // Overrides of type 1 are dropped and type 1 is enabled again, so selection
                    // for that type goes back to automatic.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (host.b1 as PlayerEngine).setTrackParameters(TrackParameters(builder))
                    // Entry 1 of subTexts gets the localized auto label so the stored text matches
                    // the reset just applied.
                    host.s.subTexts[1] = host.resources.getString(R.string.auto)
                    host.A.dismiss()
                }
                return
            }
            1 -> {
                val holder = target as ItemHolder
                val host = holder.playerControlView
                // Rows 0 and 1 both call host.e with host.u0, which must be non-null or the !!
                // throws NullPointerException; any other row only dismisses.
                when (holder.bindingAdapterPosition) {
                    0 -> {
                        host.e(host.u, host.u0!!)
                    }
                    1 -> {
                        host.e(host.w, host.u0!!)
                    }
                    else -> {
                        host.A.dismiss()
                    }
                }
                return
            }
            2 -> {
                val holder = target as PlayerHolder
                val host = holder.playerControlView
                // Same guard as code 0: without command 29 the click is ignored.
                if (host.b1 != null && (host.b1 as PlayerBase).isCommandAvailable(29)) {
                    val parameters = (host.b1 as PlayerEngine).getTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    // -3 in two's complement has every bit set except the value-2 bit, so every
                    // text selection flag but that one is ignored.
                    builder.ignoredTextSelectionFlags = -3
                    (host.b1 as PlayerEngine).setTrackParameters(TrackParameters(builder))
                    host.A.dismiss()
                }
                return
            }
            3 -> {
                // Browser and direct mirror back buttons log the same event name before finishing.
                val activity = target as BrowserMirrorActivity
                ViewUtils.logEvent(activity, "browser_btn_back")

                activity.finish()
                return
            }
            4 -> {
                val activity = target as DirectMirrorActivity
                ViewUtils.logEvent(activity, "browser_btn_back")

                activity.finish()
                return
            }
            5 -> {
                val fragment = target as MirrorFragment

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so this relies on the click arriving while it is attached.
                val context = fragment.requireContext()
                val string = fragment.requireContext().getString(R.string.coming_soon)
                ViewUtils.showToast(context, string, 0)
                return
            }
            6 -> {
                val fragment = target as BrowserMirrorFragment

                val context = fragment.requireContext()
                val string = fragment.requireContext().getString(R.string.coming_soon)
                ViewUtils.showToast(context, string, 0)
                return
            }
            7 -> {
                // The layout keeps its own expanded state; the listener only flips it.
                val layout = target as ExpansionLayout
                layout.toggle()
                return
            }
            8 -> {
                val activity = target as PlayListByUrlActivity

                // The clicked view is passed on so the activity's handler can tell which of its
                // views was clicked.
                PlayListByUrlActivity.handleClick(activity, view)
                return
            }
            9 -> {
                val activity = target as PlayWithUrlActivity

                PlayWithUrlActivity.handleClick(activity, view)
                return
            }
            10 -> {
                val activity = target as AllCastingMediaActivity

                // AdsManager.interstitialAd is read at click time, so each click uses whatever ad
                // is loaded at that moment.
                ActivityLauncher.finishWithAd(activity, AdsManager.interstitialAd)
                return
            }
            11 -> {
                val activity = target as FaqActivity

                activity.onContentReady()
                return
            }
            12 -> {
                val activity = target as FeedBackActivity
                // The same name is logged twice: once as a plain event, then as a click with the
                // view id and screen label.
                ViewUtils.logEvent(activity, "back_btn_feedback_screen")

                ViewUtils.logClick(activity, "back_btn_feedback_screen", "backButton",  "FeedBackActivity")

                activity.onContentReady()
                return
            }
            13 -> {
                val activity = target as SelviRelDetailActivity
                ViewUtils.logEvent(activity, "selvirel_detail_activity_back_btn")

                ViewUtils.logClick(activity, "selvirel_detail_activity_back_btn", "backBtn",  "SelvirelDetailActivity")
                activity.finish()
                return
            }
            14 -> {
                val activity = target as MirrorMainActivity
                activity.onContentReady()
                return
            }
            15 -> {
                val activity = target as OnboardingActivity


                // pos is the first visible onboarding page, or -1 (RecyclerView.NO_POSITION) if
                // none is visible; skipping on the third page logs "Onboard screen-2-skip".
                val pos = ((activity.binding as OnboardingBinding).recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                ViewUtils.logEvent(activity, "Onboard screen-$pos-skip")
                ViewUtils.logClick(activity, "Onboard screen-$pos-skip", "skipBtn",  "OnboardingActivity")
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the flag is already set before HomeActivity starts; finish() then
                // drops onboarding from the back stack.
                activity.sharedPrefsEditor.putBoolean("firstTimeOnBoardingShown", true).apply()
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
                return
            }
            16 -> {
                val activity = target as AppGamesListActivity

                ViewUtils.logEvent(activity, "allapps_btn_back")
                ViewUtils.logClick(activity, "allapps_btn_back", "backButton",  "AppGamesListActivity")
                // The event is logged before finishWithAd, so it is recorded even if the ad delays
                // or replaces the exit.
                ActivityLauncher.finishWithAd(activity, AdsManager.interstitialAd)
                return
            }
            17 -> {
                val activity = target as AlbumImagesActivity

                activity.onContentReady()
                return
            }
            18 -> {
                val activity = target as ImagesActivity
                ActivityLauncher.finishWithAd(activity, AdsManager.interstitialAd)
                return
            }
            19 -> {
                val activity = target as AudioActivity
                ActivityLauncher.finishWithAd(activity, AdsManager.interstitialAd)
                return
            }
            20 -> {
                val activity = target as AlbumAudiosActivity
                activity.onContentReady()
                return
            }
            21 -> {
                val activity = target as ArtistAudiosActivity
                activity.onContentReady()
                return
            }
            22 -> {
                val activity = target as PremiumScreen2Activity
                activity.onCloseClicked()
                return
            }
            23 -> {
                val activity = target as PremiumScreen3Activity
                activity.onCloseClicked()
                return
            }
            24 -> {
                val activity = target as AlbumVideosActivity
                activity.onContentReady()
                return
            }
            25 -> {
                val activity = target as VideosActivity
                ViewUtils.logEvent(activity, "videos_btn_back")
                ViewUtils.logClick(activity, "videos_btn_back", "backButton", "VideosActivity")
                ActivityLauncher.finishWithAd(activity, AdsManager.interstitialAd)
                return
            }
            26 -> {
                val activity = target as WhiteBoardMainActivity
                activity.onContentReady()
                return
            }
            27 -> {
                val callbackConfirmDialog = target as CallbackConfirmDialog
                // The same event name is logged by the fallback branch for ProgressDialog.
                ViewUtils.logEvent(callbackConfirmDialog.activity, "no_wifi_cast_dialog_yes_clicked")
                val intent = Intent("android.settings.WIFI_SETTINGS")
                val activity = callbackConfirmDialog.activity
                activity.startActivity(intent)
                // Only runOnUiThread sits inside the try; an exception there is printed and
                // dropped after the settings screen has been started.
                try {
                    activity.runOnUiThread(DispatchRunnable(16, callbackConfirmDialog))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            28 -> {
                val callbackDialog = target as CallbackDialog
                // The callback receives true before dismissal, so it runs while the dialog is
                // still showing.
                callbackDialog.onResult(true)
                callbackDialog.dismissSafely()
                return
            }
            else -> {
                // Every code not matched above lands here and is treated as a ProgressDialog: it
                // opens Wi-Fi settings and then dismisses.
                val progressDialog = target as ProgressDialog
                ViewUtils.logEvent(progressDialog.activity, "no_wifi_cast_dialog_yes_clicked")
                progressDialog.activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
                progressDialog.dismissSafely()
                return
            }
        }
    }
}
