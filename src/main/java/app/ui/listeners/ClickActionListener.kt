/*
 * Each constructor fixes kind and fills bridge and target, and onClick casts them back according
 * to kind. The roles differ between constructors: bridge holds the button type for dialogs, but
 * the toolbar for the other two kinds.
 */
package app.ui.listeners

import actionmode.ActionModeHandle
import android.view.View
import androidx.appcompat.widget.ActionBarContextView
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.afollestad.materialdialogs.internal.list.DialogAdapter
import com.bumptech.glide.e_2
import dialogs.DialogButton
import dialogs.DiscoveryDialog
import menu.TitleMenuItem

// kind 0: finishes the action mode, 1: forwards a menu item to the window callback, 2: dialog button press.
class ClickActionListener : View.OnClickListener {

    val kind: Int
    val bridge: Any
    val target: Any

    constructor(dialog: DialogActionButtonLayout, type: DialogButton) {
        kind = 2
        target = dialog
        bridge = type
    }

    constructor(toolbar: ActionBarContextView, callback: ActionModeHandle) {
        kind = 0
        bridge = toolbar
        target = callback
    }

    constructor(toolbar: ToolbarDecor) {
        kind = 1
        bridge = toolbar
        // The title menu item is created once, from the toolbar's context and the title it has at
        // construction time, so a later title change does not reach this item.
        target = TitleMenuItem(toolbar.toolbarView.context, toolbar.title)
    }

    override fun onClick(view: View) {
        when (kind) {

            // The item is forwarded only when a window callback exists and the menu has been
            // prepared; in any other case the click is ignored.
            1 -> (bridge as ToolbarDecor).windowCallback?.let { callback
                ->
                if (bridge.menuPrepared) {
                    callback.onMenuItemSelected(0, target as TitleMenuItem)
                }
            }

            0 -> (target as ActionModeHandle).finish()

            else -> (target as DialogActionButtonLayout).let { buttons
                ->

                val dialog: DiscoveryDialog = buttons.dialog

                ((bridge as DialogButton).let { GestureType
                    ->

                    when (GestureType.ordinal) {
                        // The button type's ordinal picks the listener group passed to e_2.P with
                        // the dialog: 0 positive, 1 negative, 2 neutral. Any other ordinal calls
                        // no listeners. For the positive button, a list adapter that is a
                        // DialogAdapter is also told about the press.
                        0 -> {
                            e_2.P(dialog.positiveListeners, dialog)
                            dialog.dialogView.contentLayout.recyclerView?.let { recyclerView
                                ->
                                (recyclerView.adapter as? DialogAdapter<*, *>)?.positiveButtonClicked()
                            }
                        }

                        1 -> dialog.negativeListeners.let { listeners
                            ->
                            e_2.P(listeners, dialog)
                        }

                        2 -> dialog.neutralListeners.let { listeners
                            ->
                            e_2.P(listeners, dialog)
                        }
                    }
                })
                // Auto-dismiss runs after the listeners, for every button type.
                if (dialog.autoDismissEnabled) {
                    dialog.dismiss()
                }
            }
        }
    }
}
