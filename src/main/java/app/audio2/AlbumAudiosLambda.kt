/*
 * Packs several callbacks for the album-audio screen into one Function1, chosen by kind. Kind 0
 * receives the loaded audio list and builds the adapter and the empty state. Kind 1 handles a
 * click on the mirror button. Kinds 2 and above pass a Boolean to the second invoke, which acts
 * only for kind 2. All of them work through the activity, its binding, and shared objects such as
 * AppPreferences, PurchaseManager and CastUtils.
 */
package app.audio2

import android.content.Intent
import android.view.View
import app.ads3.AppPreferences
import app.ads3.HowToUseEntryPoint
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.databinding.ActivityAlbumAudiosBinding
import app.dialog2.ConfirmDialogFragment
import navigation.ActivityLauncher
import app.ui.adapter.NativeAdAdapter
import app.ui.handlers.CastItemHandler
import app.util.ListUtils
import app.util.LogUtils
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.SelviRelDetailActivity
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

class AlbumAudiosLambda(val activity: AlbumAudiosActivity, val kind: Int) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val audios = arg as MutableList<*>
                // The loading bar is hidden with value 8, which is View.GONE, as soon as any
                // result arrives, including an empty list.
                AlbumAudiosActivity.DEFAULT_INDEX
                (activity.getBinding() as ActivityAlbumAudiosBinding).loadingBar.setVisibility(8)
                activity.audioAdapter = NativeAdAdapter(activity, ListUtils.copyToArrayList(audios), null, 1)
                (activity.getBinding() as ActivityAlbumAudiosBinding).recyclerView.setAdapter(activity.audioAdapter)
                activity.audioAdapter?.listener = CastItemHandler(audios, 2, activity)
                // An empty list shows the empty text and image, and a non-empty one hides them, so
                // a stale empty state does not remain after a reload.
                if (audios.isEmpty()) {
                    (activity.getBinding() as ActivityAlbumAudiosBinding).emptyText.setVisibility(View.VISIBLE)
                    (activity.getBinding() as ActivityAlbumAudiosBinding).emptyImage.setVisibility(View.VISIBLE)
                } else {
                    (activity.getBinding() as ActivityAlbumAudiosBinding).emptyText.setVisibility(View.GONE)
                    (activity.getBinding() as ActivityAlbumAudiosBinding).emptyImage.setVisibility(View.GONE)
                }
                Unit
            }
            1 -> {
                arg as View
                ViewUtils.logClick(activity, "audio_btn_albumaudiosmirror")
                ViewUtils.logEvent(activity, "audio_btn_albumaudiosmirror", "screenMirrorButton", "AlbumAudiosActivity")
                // Users with neither a subscription nor a lifetime purchase go to the premium
                // screen first when premiumFirst is set, and otherwise to the mirror screen behind
                // an ad; paying users go straight to the mirror screen.
                if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
                    if (AppPreferences.premiumFirst) {
                        val proIntent = Intent(activity, PremiumScreen2Activity::class.java)
                        proIntent.putExtra("wasLaunchedFromMirror", true)
                        activity.startActivityForResult(proIntent, 110)
                    } else {
                        ActivityLauncher.launchWithAd(activity, Intent(activity, SelviRelDetailActivity::class.java), HowToUseEntryPoint.callback)
                    }
                } else {
                    activity.startActivity(Intent(activity, SelviRelDetailActivity::class.java))
                }
                Unit
            }
            // Kinds 2 and above unwrap the argument as a Boolean and delegate to the overload
            // below; an argument that is not a Boolean throws ClassCastException.
            2 -> {
                invoke(arg as Boolean)
                Unit
            }
            else -> {
                invoke(arg as Boolean)
                Unit
            }
        }
    }

    /**
     * Acts only for kind 2 and only when flag is true; every other kind, and a false flag, do
     * nothing.
     */
    fun invoke(flag: Boolean) {
        when (kind) {
            2 -> {
                if (flag) {
                    // Clearing these flags and hiding both the ad card and the shimmer layout
                    // takes the ad placeholder off the screen.
                    CastUtils.adLoadPending = false
                    CastUtils.proDialogEnabled = false
                    AlbumAudiosActivity.DEFAULT_INDEX
                    val binding = activity.getBinding() as ActivityAlbumAudiosBinding
                    binding.cardView?.let { card -> ViewUtils.hide(card) }
                    val layout = (activity.getBinding() as ActivityAlbumAudiosBinding).contentLayout
                    layout?.let { ViewUtils.hide(it) }
                    // proShowed is reloaded from stored preferences, and it defaults to false when
                    // the preferences are null or the key is absent. The confirm dialog is shown
                    // only while the flag is false, and setProShowed(true) is called before the
                    // dialog is shown.
                    val prefs = AppPreferences.preferences()
                    AppPreferences.proShowed = prefs?.getBoolean("isProShowed", false) ?: false
                    val builder = StringBuilder()
                    LogUtils.logFlag(builder, AppPreferences.proShowed, "before", "IS_PRO_SHOWED")
                    if (!AppPreferences.proShowed) {
                        AppPreferences.setProShowed(true)
                        LogUtils.logFlag(StringBuilder(), AppPreferences.proShowed, "after", "IS_PRO_SHOWED")
                        val dialogHolder = activity.confirmDialog
                        (dialogHolder.value as ConfirmDialogFragment).show(activity.supportFragmentManager, (dialogHolder.value as ConfirmDialogFragment).tag)
                    }
                }
            }
        }
    }
}
