package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.BaseDialog
import app.databinding.TitleBinding
import app.ui.ActionClickListener
import com.bumptech.glide.d_2
import com.example.screenmirroring.iptv.activities.IPTvMainActivity

/**
 * Dialog that touch and cancel calls cannot close; onConfirm runs on every back press, whatever
 * the super call does.
 */
class CallbackConfirmDialog (activity: IPTvMainActivity, val onConfirm: () -> Unit) : BaseDialog(activity)
{
    lateinit var binding: TitleBinding

    val activity: Activity = activity

    override fun onBackPressed() {
        super.onBackPressed()
        onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The views are checked in order, and the dialog is set up only after all of them are
        // found.
        val root = activity.layoutInflater.inflate(2131558569, null, false)
        // Each required child is checked in turn; the last checked id is reported when one is missing
        var missingId = 2131361919
        if (d_2.p<AppCompatImageView>(root, 2131361919) != null) {
            missingId = 2131361920
            if (d_2.p<AppCompatImageView>(root, 2131361920) != null) {
                missingId = 2131361934
                if (d_2.p<AppCompatImageView>(root, 2131361934) != null) {
                    missingId = 2131362097
                    val title = d_2.p<TextView>(root, 2131362097)
                    if (title != null) {
                        missingId = 2131362329
                        if (d_2.p<Guideline>(root, 2131362329) != null) {
                            missingId = 2131363089
                            if (d_2.p<TextView>(root, 2131363089) != null) {
                                missingId = 2131363091
                                if (d_2.p<TextView>(root, 2131363091) != null) {
                                    val rootBinding = TitleBinding(root as ConstraintLayout, title, 0)
                                    binding = rootBinding
                                    // binding must be assigned before this line, because
                                    // binding.rootView is read here.
                                    setContentView(binding.rootView)
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)

                                    // This dialog passes 27 to ActionClickListener; CallbackDialog
                                    // passes 28 and ProgressDialog 29.
                                    binding.title.setOnClickListener(ActionClickListener(27, this))
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent view, e.g. 2131362097 when the title is missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
