package app.widget

import android.view.View
import android.widget.EditText

/**
 * The clear button of a search field: shown while the field holds text ([refresh]); pressing it
 * empties the field.
 */
class SearchViewController(val editText: EditText?, val clearIcon: View?) {

    init {
        clearIcon?.setOnClickListener {
            editText?.text?.clear()
            refresh()
        }
    }

    /** Shows the clear button while the field holds text. */
    fun refresh() = setIconVisible(!editText?.text.isNullOrEmpty())

    fun setIconVisible(visible: Boolean) {
        clearIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
