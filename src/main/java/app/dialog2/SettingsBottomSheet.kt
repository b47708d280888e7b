/*
 * Shows a two-button settings sheet and keeps CastUtils.wifiDisplayActive true from J until
 * dismissal. z inflates the layout, checks that eight child views exist, and keeps only the two
 * buttons in a TwoButtonDialogBinding. J then attaches SettingsClickListener types 0 and 1.
 * Because binding is lateinit, z must run before J.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.base.BaseController
import app.nordelio.CastUtils
import app.databinding.TwoButtonDialogBinding
import com.example.screenmirroring.R
import com.google.android.material.button.MaterialButton

class SettingsBottomSheet(
    val onSettingsClicked: () -> Unit
) : BaseController() {
    /**
     * Without a callback, EmptyAction.DEFAULT_ACTION is used, so the second button then does
     * nothing.
     */
    constructor() : this(EmptyAction.DEFAULT_ACTION)

    lateinit var binding: TwoButtonDialogBinding

    override fun z(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = i().inflate(R.layout.bottom_sheet_settings, null, false)
        // Look up each required child view; the id of the first missing one is reported
        var id = R.id.firstImage
        // The images, guidelines and plain texts are only checked for presence; references to them
        // are not kept.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.firstImage) != null) {
            id = R.id.secondImage
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.secondImage) != null) {
                id = R.id.firstGuideline
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.firstGuideline) != null) {
                    id = R.id.secondGuideline
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.secondGuideline) != null) {
                        id = R.id.firstButton
                        val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.firstButton)
                        if (firstButton != null) {
                            id = R.id.textView_13
                            // For example, if firstButton exists but textView_13 does not, id
                            // holds R.id.textView_13 when the chain falls through, and that name
                            // goes into the exception message.
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_13) != null) {
                                id = R.id.secondButton
                                val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.secondButton)
                                if (secondButton != null) {
                                    id = R.id.textView_20
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_20) != null) {
                                        // A root that is not a ConstraintLayout throws
                                        // ClassCastException here.
                                        val layout = view as ConstraintLayout
                                        binding = TwoButtonDialogBinding(layout, firstButton, secondButton, 0)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null, so id names the first missing
        // view in check order.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun J(view: View, bundle: Bundle?) {
        // The flag is set when the view is set up and cleared in onDismiss or by the first button.
        CastUtils.wifiDisplayActive = true
        binding.firstButton.setOnClickListener(SettingsClickListener(this, 0))
        binding.secondButton.setOnClickListener(SettingsClickListener(this, 1))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing on every dismissal keeps the flag from staying true when the sheet closes
        // without the first button being pressed.
        CastUtils.wifiDisplayActive = false
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
