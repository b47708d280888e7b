/*
 * Handles the two buttons of the rewarded dialog. Kind 0 and 2 open the premium screen, while kind
 * 1 and any other value start the rewarded-ad flow. Both paths log an event, start a fresh hide
 * animator whose end dismisses the popup, and clear CastUtils.popupShown before acting. The ad
 * path needs a network: it shows a loading dialog kept in DialogHolder and passes loading to
 * RewardedLoadCallback along with a result callback.
 */
package app.nordelio

import com.example.screenmirroring.R
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.errors.AdRequestBuilder
import app.ads3.RewardedLoadCallback
import app.callbacks.RewardedShowCallback
import app.databinding.CastDialogBinding
import app.dialog2.LoadingDialog
import app.dialog.DialogHolder
import utils.ViewUtils
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen3Activity
import com.google.android.gms.internal.ads.Ld

class RewardedDialogActions(
    activity: FragmentActivity,
    private val binding: CastDialogBinding,
    private val kind: Int
) : (View) -> Unit {

    private val activity: Activity = activity

    /**
     * Generates the standard ObjectAnimator for hiding the rewarded dialog.
     */
    private fun getHideAnimator(): ObjectAnimator {
        // Builds a new animator on each call, fading binding.root from 1 to 0 over 500 ms; it is
        // not started here, so callers must call start().
        return ObjectAnimator
            .ofFloat(binding.root, "alpha", 1f, 0f)
            .apply { 
                duration = 500
                addListener(PopupDismissListener())
            }
    }

    /**
     * Get Premium button (Starts premium screen)
     */
    fun openPremium(view: View) {
        ViewUtils.logEvent(activity, "rewarded_dialog_get_premium")
        
        getHideAnimator().apply {
            start()
        }
        CastUtils.popupShown = false
        
        // Navigate to premium screen.
        val premiumIntent = Intent(activity, PremiumScreen3Activity::class.java)
            .putExtra("wasLaunchedFromMirror", true)

        // Request code 110 identifies this launch when the result comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(premiumIntent, 110)
        activity.overridePendingTransition(R.anim.premium_enter, R.anim.premium_exit)
    }

    /**
     * Watch Ad button (Starts rewarded ad flow)
     */
    fun watchAd(view: View) {
        ViewUtils.logEvent(activity, "rewarded_dialog_watch_ad")
        
        getHideAnimator().apply {
            start()
        }
        CastUtils.popupShown = false
        
        if (ViewUtils.isNetworkAvailable(activity)) {
            // Only kind 1 gets a RewardedShowCallback; kind 3 and above also reach this method,
            // but they pass the no-op IgnoreBooleanAction, so their reward result is dropped.
            val isRewardedShow: (Boolean) -> Unit =
                if (kind == 1) RewardedShowCallback(15, activity) else IgnoreBooleanAction.INSTANCE

            CastUtils.fileLoaded = true
            
            // Show loading dialog
            val loadingDialog = LoadingDialog(activity, 0)
            DialogHolder.loadingDialog = loadingDialog
            loadingDialog.show()

            // Load rewarded ad
            Ld.a(
                activity,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequestBuilder().build(),
                RewardedLoadCallback(activity, isRewardedShow)
            )
        } else {
            // Without a network only a toast appears, while the dialog is still faded out and
            // popupShown is already false.
            val errMsg = activity.getString(R.string.rewarded_no_internet)
            ViewUtils.showToast(activity, errMsg, 0)
        }
    }

    override operator fun invoke(view: View) = when (kind) {
        0 -> {
            openPremium(view)
        }
        1 -> {
            watchAd(view)
        }
        2 -> {
            openPremium(view)
        }
        else -> {
            watchAd(view)

        }
    }

}
