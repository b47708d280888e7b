/*
 * Click handler that acts on one piece of text in one of three ways chosen by launchKind: it
 * copies the text through the fragment, sends it to a system share chooser, or renders it as a QR
 * bitmap shown in a dialog.
 */
package app.selvirel.detail

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import com.example.screenmirroring.R
import content.ActivityLauncher
import dialog.DiscoveryDialog
import lifecycle.ErrorLog
import qr.ErrorReport

class ShareClickListener(
    private val fragment: DetailFragment,
    private val text: String,
    private val launchKind: Int,
) :
    ((View) -> Unit) {
    override fun invoke(view: View) {
        when (launchKind) {
            0 -> {
                this.fragment.copyText(text)
            }

            1 -> {
                // ACTION_SEND with text/plain and EXTRA_TEXT; wrapping it in createChooser asks
                // the user to pick a target each time.
                val ShareIntent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra("android.intent.extra.TEXT", text)
                }
                this.fragment.startActivity(
                    Intent.createChooser(ShareIntent, this.fragment.getString(R.string.share_via))
                )
            }

            else -> {
                val Dimen = this.fragment.resources.getDimensionPixelSize(R.dimen.qr_code_size)
                // The bitmap's edge is the qr_code_size dimension in pixels; a null bitmap means
                // no dialog is shown.
                val NowShowingKt = ErrorReport.createQrBitmap(Dimen, text)
                // The STARTED check skips the dialog if the view lifecycle has already stopped, so
                // a late click does not open it over a hidden screen.
                if (NowShowingKt != null &&
                    this.fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                ) {
                    val brand = this.fragment.requireContext()
                    val Restore = AppCompatImageView(brand)
                    Restore.setImageBitmap(NowShowingKt)
                    val dl = this.fragment.requireActivity()
                    val Portrait = DiscoveryDialog(dl)
                    ErrorLog.bindToLifecycle(Portrait, this.fragment.viewLifecycleOwner)
                    ActivityLauncher.setCustomView(Portrait, Restore)
                    Portrait.maxWidth(R.dimen.qr_code_size)
                    Portrait.show()
                }
            }
        }
    }
}
