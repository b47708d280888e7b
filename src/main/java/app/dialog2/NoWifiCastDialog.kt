/*
 * Shows a dialog that cannot be canceled, whose title view opens the Wi-Fi settings when clicked,
 * through ActionClickListener type 0. Showing and dismissing go through ShowDismissTask on the
 * activity's UI thread, where type 0 shows and any other type dismisses. Each task checks
 * isShowing first, so repeated show or dismiss calls do no harm.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import app.databinding.TitleBinding

class NoWifiCastDialog(
    activity: FragmentActivity, onClose: () -> Any
) : BaseDialog(activity) {

    lateinit var binding: TitleBinding
    val activity: Activity = activity
    val backAction: () -> Any = onClose

    override fun onBackPressed() {
        super.onBackPressed()
        // backAction runs on every back press, after the superclass handling.
        backAction()
    }

    fun dismissSafely() {
        try {
            // runOnUiThread runs the task at once when called on the UI thread and posts it
            // otherwise; any exception here is printed and not rethrown.
            activity.runOnUiThread(ShowDismissTask(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSafely() {
        // Unlike dismissSafely, any exception from posting here reaches the caller.
        activity.runOnUiThread(ShowDismissTask(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleBinding.inflate(activity.layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.title.setOnClickListener(ActionClickListener(0, this))
    }
}
