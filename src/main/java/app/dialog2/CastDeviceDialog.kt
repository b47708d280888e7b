/*
 * Shows a full-screen dialog with a transparent background and three tappable views. The mobile
 * view calls onItemClick with false and the cast view calls it with true, and each then closes the
 * dialog. The cross button closes the dialog without reporting a choice.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import app.databinding.CastDialogBinding
import utils.onSingleClick
import base.BannerHost
import com.example.screenmirroring.R

class CastDeviceDialog(
    context: BannerHost,
    private val onItemClick: (isFromCast: Boolean) -> Unit
) : Dialog(context) {

    private lateinit var binding: CastDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires requestFeature to run before any content is added, so this line must
        // stay ahead of setContentView.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        // Transparent background
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Full screen size
        try {
            this.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (e: Exception) {
        }


        // Inflate XML
        val view = layoutInflater.inflate(R.layout.cast_dialog, null, false)
        // The binding and setContentView share the same inflated view, so the binding's fields
        // point at views that are actually on screen.
        binding = CastDialogBinding.bind(view)
        setContentView(view)

        // With cancel and outside-touch dismissal both off, back presses and outside taps leave
        // the dialog open, and the click handlers below close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.mobileView.onSingleClick {
            onItemClick(false)
            dismiss()
        }
        binding.castView.onSingleClick {
            onItemClick(true)
            dismiss()
        }
        // The cross button closes the dialog without calling onItemClick, so the caller gets no
        // callback in this case.
        binding.crossBtn.onSingleClick {
            dismiss()
        }
    }

}
