package app.ads.rewarded

import android.app.Dialog
import app.dialog.DialogHolder
import com.google.android.gms.internal.ads.Ld

/** State of the rewarded ad flow: the loaded ad, whether it is on screen, and the dialog shown meanwhile. */
object RewardedAdManager {
    var rewardedAd: Ld? = null
    var isShowing = false

    /** The loading dialog RewardedDialogActions.watchAd keeps in DialogHolder.loadingDialog: one dialog, two names. */
    var dialog: Dialog?
        get() = DialogHolder.loadingDialog
        set(value) {
            DialogHolder.loadingDialog = value
        }
}
