/*
 * Dialog whose content is a freshly inflated TitleBinding, with title clicks going to an
 * ActionClickListener. showSafely and dismissSafely send ToggleDialogTaskAlt with mode 1 or 0
 * through runOnUiThread, so either can be called off the UI thread. Only dismissSafely catches and
 * prints exceptions.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import app.base.BaseDialog
import app.databinding.TitleBinding
import base.BannerHost
import app.ui.ActionClickListener

class ProgressDialog(activity: BannerHost) : BaseDialog(activity)
{
    lateinit var binding: TitleBinding
    val activity: Activity = activity


    fun dismissSafely() {
        try {
            activity.runOnUiThread(ToggleDialogTaskAlt(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSafely() {
        activity.runOnUiThread(ToggleDialogTaskAlt(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TitleBinding.inflate(activity.layoutInflater)
        setContentView(binding.root)
        binding.title.setOnClickListener(ActionClickListener(29, this))

    }

}
