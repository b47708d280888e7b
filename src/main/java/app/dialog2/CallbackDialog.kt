/*
 * Builds a dialog from dialog_callback with the same seven-view check as CallbackConfirmDialog. It
 * stores a TitleBinding and sends title clicks to an ActionClickListener. It reports through
 * onResult, which a back press calls with false after the base behaviour runs. dismissSafely hands
 * a ToggleDialogTask in mode 0 to the activity's UI thread, so it can be called from any thread,
 * and it dismisses only when the dialog is showing.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.base.BaseDialog
import app.databinding.TitleBinding
import base.BannerHost
import app.ui.ActionClickListener
import com.example.screenmirroring.R

class CallbackDialog
    (
    activity: BannerHost,
    val onResult: (Boolean) -> Unit,
) : BaseDialog(activity) {
    lateinit var binding: TitleBinding
    // Kept as the Activity passed in as a BannerHost, so that its layoutInflater and runOnUiThread
    // can be used.
    val activity: Activity = activity


    // runOnUiThread runs the task at once when already on the UI thread and otherwise posts it.
    // Any exception is printed and swallowed instead of reaching the caller.
    fun dismissSafely() {
        try {
            activity.runOnUiThread(ToggleDialogTask(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onResult(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val root = activity.layoutInflater.inflate(R.layout.dialog_callback, null, false)
        // Each required child is checked in turn; the last checked id is reported when one is missing
        var missingId = R.id.appCompatImageView_2
        if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.appCompatImageView_2) != null) {
            missingId = R.id.firstImage
            if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.firstImage) != null) {
                missingId = R.id.image_2
                if (ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.image_2) != null) {
                    missingId = R.id.title_2
                    val title = ViewBindings.findChildViewById<TextView>(root, R.id.title_2)
                    if (title != null) {
                        missingId = R.id.firstGuideline
                        if (ViewBindings.findChildViewById<Guideline>(root, R.id.firstGuideline) != null) {
                            missingId = R.id.textView_19
                            if (ViewBindings.findChildViewById<TextView>(root, R.id.textView_19) != null) {
                                missingId = R.id.textView_20
                                if (ViewBindings.findChildViewById<TextView>(root, R.id.textView_20) != null) {
                                    // The cast needs a ConstraintLayout root. Only that root and
                                    // the title go into the binding; the other checked views just
                                    // have to exist.
                                    val rootBinding = TitleBinding(root as ConstraintLayout, title, 1)
                                    binding = rootBinding
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    setContentView(binding.rootView)

                                    binding.title.setOnClickListener(ActionClickListener(28, this))
                                    // Returning here leaves the throw below for failed lookups
                                    // only.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent view, e.g. R.id.textView_20 when only the last text view is
        // missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
