// Stands in for appcompat's ToolbarWidgetWrapper (renamed app.ui.listeners.ToolbarDecor): a toolbar with its title, the
// window callback its menu items go to and whether the options menu was prepared.
package app.ui.listeners

import android.view.Window
import androidx.appcompat.widget.Toolbar

class ToolbarDecor(val toolbarView: Toolbar) {
    var title: CharSequence? = toolbarView.title
    var windowCallback: Window.Callback? = null
    var menuPrepared: Boolean = false
}
