/*
 * Routes a click to one of several dialog or widget objects, chosen by the integer type given at
 * construction. Each branch casts pointer to the class that type expects, so a mismatched type and
 * pointer throws ClassCastException at click time. Types 0 and 1 log an event, open the system
 * Wi-Fi settings screen and hide their dialog through its dismissSafely. Types 2 and 3 call Z on
 * their dialog, and 2 also finishes its activity. Types 4 and 5 drive search views, and every
 * other value toggles password visibility.
 */
package app.dialog2

import android.content.Intent
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import utils.ViewUtils
import app.widget.PasswordToggleController
import app.widget.SearchViewController
import app.widget.SpinnerSearchView
import com.google.android.material.datepicker.l_2

class ActionClickListener(val type: Int, val pointer: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val dialog = pointer as NoWifiCastDialog
                ViewUtils.logEvent(dialog.activity, "no_wifi_cast_dialog_yes_clicked")
                dialog.activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                dialog.dismissSafely()
            }
            1 -> {
                val dialog = pointer as WifiPromptDialog
                ViewUtils.logEvent(dialog.activity, "no_wifi_cast_dialog_yes_clicked")
                dialog.activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                dialog.dismissSafely()
            }
            2 -> {
                val dialog = pointer as MessageDialogFragment
                dialog.Z()
                dialog.activity.finish()
            }
            3 -> {
                val dialog = pointer as l_2
                dialog.Z()
            }
            4 -> {
                val searchView = pointer as SearchViewController
                // The text is cleared first, so refresh runs on an empty field; refresh is skipped
                // when there is no edit text at all.
                searchView.editText?.text?.clear()
                searchView.editText?.let {
                    searchView.refresh()
                }
            }
            5 -> {
                val searchView = pointer as SpinnerSearchView
                searchView.handleClick()
            }
            else -> {
                // Any type outside 0 to 5, such as 6 or -1, lands in this branch.
                val toggleController = pointer as PasswordToggleController
                toggleController.editText?.let { editText ->
                    val selection = editText.selectionEnd
                    // Switch between hidden and plain text, keeping the cursor where it was
                    if (toggleController.editText?.transformationMethod is PasswordTransformationMethod) {
                        toggleController.editText?.transformationMethod = null
                    } else {
                        toggleController.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, so only a real position
                    // is restored; for example, a cursor at 4 is put back at 4 after the switch.
                    if (selection >= 0) {
                        toggleController.editText?.setSelection(selection)
                    }
                    toggleController.refresh()
                }
            }
        }
    }
}
