/*
 * Dispatches ArtistAudiosActivity callbacks by the size fixed at construction. Size 0 binds a
 * loaded MediaItem list to the recycler view and size 1 handles the screen-mirror button. Any
 * other size casts its input to Boolean and goes to the Boolean overload. In that overload, size 2
 * hides the card and content and shows the pro dialog only the first time, guarded by the
 * isProShowed preference. Other sizes either request a native ad container or refresh the existing
 * adapter.
 */
package app.lifecycle

import android.content.Intent
import android.view.View
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.NativeAdLoader
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import navigation.ActivityLauncher
import app.util.LogUtils
import app.ui.adapter.AudioAdapter
import app.media.MediaItem
import app.ui.handlers.CastItemHandler
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

// size selects which ArtistAudiosActivity callback this instance handles
class ArtistAudiosClickHandler(
    private val activity: ArtistAudiosActivity, private val size: Int
) : (Any?) -> Any {

    /**
     * Reached only from the Any? overload for sizes other than 0 and 1; a null input throws at the
     * !! in either branch.
     */
    fun invoke(input: Boolean?) {
        when (size) {
            2 -> {
                if (input!!) {
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false
                    activity.binding.cardView?.let { ViewUtils.hide(it) }
                    activity.binding.contentLayout?.let { ViewUtils.hide(it) }
                    val preferences = AppPreferences.sharedPreferences()
                    // The flag is reloaded from preferences just before the check, falling back to
                    // false when preferences or the key are missing, so the stored value decides
                    // whether the dialog was already shown.
                    AppPreferences.proShowed = preferences?.getBoolean("isProShowed", false) ?: false
                    LogUtils.logState(StringBuilder(), AppPreferences.proShowed, "before", "IS_PRO_SHOWED")
                    // the pro dialog is shown only once
                    if (!AppPreferences.proShowed) {
                        // The flag is saved before the dialog is shown, so a later true input
                        // skips the dialog.
                        AppPreferences.saveProShowed(true)
                        LogUtils.logState(StringBuilder(), AppPreferences.proShowed, "after", "IS_PRO_SHOWED")
                        val proDialog = activity.secondHelper
                        proDialog.value.show(activity.supportFragmentManager, proDialog.value.dialogTag)
                    }
                }
            }
            else -> {
                if (input!!) {
                    NativeAdLoader.getNativeAdContainer(activity)
                } else {
                    activity.adManager?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun invoke(input: Any?): Any {
        when (size) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val artistAudiosList = input as List<MediaItem>?
                activity.binding.loadingBar.visibility = View.GONE
                // The adapter receives a copy of the list, while the listener set below keeps the
                // original reference; a null list throws at the !!.
                activity.adManager = AudioAdapter(activity, ArrayList(artistAudiosList!!), null, 1)
                activity.binding.recyclerView.adapter = activity.adManager
                activity.adManager?.listener = CastItemHandler(artistAudiosList, 3, activity)
                if (artistAudiosList.isEmpty()) {
                    activity.binding.emptyText.visibility = View.VISIBLE
                    activity.binding.emptyImage.visibility = View.VISIBLE
                } else {
                    activity.binding.emptyText.visibility = View.GONE
                    activity.binding.emptyImage.visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                ViewUtils.trackEvent(activity, "audio_btn_artistaudiosmirror")
                ViewUtils.trackClick(activity, "audio_btn_artistaudiosmirror", "screenMirrorButton", "ArtistAudiosActivity")
                // Users with neither a subscription nor a lifetime purchase see either the premium
                // screen with request code 110 or the detail screen launched together with the
                // interstitial ad. Purchasers open the detail screen directly.
                if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    if (AppPreferences.showPremiumScreen) {
                        val premiumIntent = Intent(activity, PremiumScreen2Activity::class.java)
                        premiumIntent.putExtra("wasLaunchedFromMirror", true)
                        activity.startActivityForResult(premiumIntent, 110)
                    } else {
                        val detailIntent = Intent(activity, SelviRelDetailActivity::class.java)
                        ActivityLauncher.launchForResult(
                            activity,
                            detailIntent,
                            AdsManager.interstitialAd
                        )
                    }
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            SelviRelDetailActivity::class.java
                        )
                    )
                }
                return Unit
            }
            else -> {
                this.invoke(input as Boolean?)
                return Unit
            }
        }
    }

}
