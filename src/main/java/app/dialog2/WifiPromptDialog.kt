/*
 * Builds a Wi-Fi prompt dialog that cannot be canceled from its own layout, checks that seven
 * child views exist, and wires the title text to ActionClickListener type 1, which opens the Wi-Fi
 * settings. Showing and dismissing go through ShowDismissTaskAlt on the activity's UI thread. Its
 * type meaning is the reverse of ShowDismissTask: 0 dismisses and 1 shows. The onClose callback
 * runs after every back press.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.base.BaseDialog
import app.databinding.TitleBinding
import com.example.screenmirroring.R

class WifiPromptDialog(
    activity: FragmentActivity, onClose: () -> Any
) : BaseDialog(activity) {

    lateinit var binding: TitleBinding
    val activity: Activity = activity
    val backAction: () -> Any = onClose

    override fun onBackPressed() {
        super.onBackPressed()
        backAction()
    }

    fun dismissSafely() {
        try {
            // Type 0 means dismiss here; an exception from posting is printed and dropped rather
            // than thrown.
            activity.runOnUiThread(ShowDismissTaskAlt(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSafely() {
        // Type 1 means show; unlike dismissSafely, an exception here reaches the caller.
        activity.runOnUiThread(ShowDismissTaskAlt(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = activity.layoutInflater.inflate(R.layout.dialog_wifi_prompt, null, false)
        // Look up each required child view; the id of the first missing one is reported
        var id = R.id.appCompatImageView_2
        // Only title_2 is kept afterward; the other views are checked for presence alone.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appCompatImageView_2) != null) {
            id = R.id.firstImage
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.firstImage) != null) {
                id = R.id.image_2
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_2) != null) {
                    id = R.id.title_2
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_2)
                    if (title != null) {
                        id = R.id.firstGuideline
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.firstGuideline) != null) {
                            // For example, if every view through firstGuideline exists but
                            // textView_19 is missing, id stays R.id.textView_19 and the thrown
                            // message names it.
                            id = R.id.textView_19
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_19) != null) {
                                id = R.id.textView_20
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_20) != null) {
                                    // The layout root is cast to ConstraintLayout; any other root
                                    // type throws ClassCastException.
                                    binding = TitleBinding(view as ConstraintLayout, title, 3)
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    // Content is set only after the whole chain succeeds, so a
                                    // missing view throws before anything is shown.
                                    setContentView(binding.rootView)
                                    binding.title.setOnClickListener(ActionClickListener(1, this))
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup failed, with id naming the first missing view
        // in check order.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
