/*
 * Shows a two-button dialog and keeps CastUtils.wifiDisplayActive true from J until the dialog is
 * dismissed. z inflates the layout and stores the binding, and J then wires both buttons to
 * ConfirmClickListener. Because binding is lateinit, z must run before J.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseController
import app.nordelio.CastUtils
import app.databinding.TwoButtonDialogBinding

class ConfirmDialogFragment2(
    val onSettingsClicked: () -> Unit
) : BaseController() {
    /**
     * The no-argument constructor supplies EmptyAction.ALT_ACTION, whose invoke does nothing, so
     * the second button then has no visible effect.
     */
    constructor() : this(EmptyAction.ALT_ACTION)

    lateinit var binding: TwoButtonDialogBinding

    override fun z(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return TwoButtonDialogBinding.inflate(i()).apply {
            binding = this
        }.rootLayout
    }

    override fun J(view: View, bundle: Bundle?) {
        CastUtils.wifiDisplayActive = true
        binding.firstButton.setOnClickListener(ConfirmClickListener(this, 0))
        binding.secondButton.setOnClickListener(ConfirmClickListener(this, 1))
        X0 = false
        c1?.setCancelable(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag here covers every way the dialog closes, not only the first button.
        CastUtils.wifiDisplayActive = false
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
