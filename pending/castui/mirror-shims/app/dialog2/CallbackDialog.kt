package app.dialog2
// MIRROR-ONLY SHIM (castui)
import android.app.Activity
import android.app.Dialog
class CallbackDialog(activity: base.BannerHost, val onResult: (Boolean) -> Unit) : Dialog(activity) {
    val activity: Activity = activity
    fun dismissSafely() { if (isShowing) dismiss() }
}
