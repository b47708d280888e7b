package app.widget

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/**
 * The show/hide button of a password field; [refresh] marks the button active while the password
 * is shown in plain text.
 */
class PasswordToggleController(val editText: EditText?, val toggleIcon: View?) {

    fun refresh() {
        toggleIcon?.isActivated = editText != null && editText.transformationMethod !is PasswordTransformationMethod
    }
}
