/*
 * Closes the rewarded popup on click. It logs a close event, fades the dialog's root view from
 * opaque to transparent over 500 ms, and clears CastUtils.popupShown. PopupDismissListener
 * dismisses the popup window once the fade ends. Both kind branches run the same steps.
 */
package app.nordelio

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.CastDialogBinding
import utils.ViewUtils

class DialogCloseListener(
    activity: FragmentActivity,
    private val binding: CastDialogBinding,
    private val kind: Int
) : View.OnClickListener {

    private val activity: Activity = activity

    override fun onClick(v: View) = when (kind) {
        0 -> {
            ViewUtils.logEvent(activity, "rewarded_dialog_close")

            ObjectAnimator
                .ofFloat(binding.root, "alpha", 1f, 0f)
                .apply {
                    duration = 500
                    addListener(PopupDismissListener())
                    start()
                }
            // Cleared as soon as the fade starts, before the animation and the window dismissal
            // have finished.
            CastUtils.popupShown = false
        }
        else -> {
            ViewUtils.logEvent(activity, "rewarded_dialog_close")

            ObjectAnimator
                .ofFloat(binding.root, "alpha", 1f, 0f)
                .apply {
                    duration = 500
                    addListener(PopupDismissListener())
                    start()
                }
            CastUtils.popupShown = false
        }
    }
}
