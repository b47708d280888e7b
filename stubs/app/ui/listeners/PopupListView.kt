// Stands in for appcompat's drop-down list view (renamed internal app.ui.listeners.PopupListView): a ListView whose selection highlight can be hidden.
package app.ui.listeners

import android.content.Context
import android.widget.ListView

open class PopupListView(context: Context) : ListView(context) {
    /** True while the selected row is drawn without its highlight. */
    var selectionHidden: Boolean = false
        private set

    fun setListSelectionHidden(hidden: Boolean) {
        selectionHidden = hidden
        refreshDrawableState()
    }
}
