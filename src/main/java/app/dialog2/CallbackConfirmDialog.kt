/*
 * Builds a confirmation dialog from dialog_callback_confirm, using the activity's inflater rather
 * than the dialog's. onCreate checks seven required views in a fixed order and throws on the first
 * one missing. On success it keeps a TitleBinding, makes the dialog non-cancelable, makes it
 * ignore outside taps, and sends title clicks to an ActionClickListener. A back press runs the
 * base behaviour and then invokes onConfirm, so the caller learns of back presses through the same
 * callback.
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
import app.ui.ActionClickListener
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.activities.IPTvMainActivity

class CallbackConfirmDialog (activity: IPTvMainActivity, val onConfirm: () -> Unit) : BaseDialog(activity)
{
    /**
     * Set only on the success path of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TitleBinding

    val activity: Activity = activity

    override fun onBackPressed() {
        super.onBackPressed()
        onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val root = activity.layoutInflater.inflate(R.layout.dialog_callback_confirm, null, false)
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
                                    // The cast throws ClassCastException if the layout root is not
                                    // a ConstraintLayout. Only the root and the title go into the
                                    // binding; the other checked views must exist but are not
                                    // held.
                                    val rootBinding = TitleBinding(root as ConstraintLayout, title, 0)
                                    binding = rootBinding
                                    setContentView(binding.rootView)
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)

                                    // The title view is the click target, and it is handed to
                                    // ActionClickListener together with this dialog.
                                    binding.title.setOnClickListener(ActionClickListener(27, this))
                                    // Returning here skips the throw below, which is reached only
                                    // after a failed lookup.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent view, e.g. R.id.title_2 when the title is missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
