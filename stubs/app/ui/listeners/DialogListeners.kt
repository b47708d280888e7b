// Stands in for the members of material-dialogs' MaterialDialog that its renamed copy (dialogs.DiscoveryDialog) exposes and
// the library keeps to itself: the positive, negative and neutral button listeners (read from the dialog) and its view.
package app.ui.listeners

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

private fun MaterialDialog.listenersNamed(name: String): List<(MaterialDialog) -> Unit> {
    val field = MaterialDialog::class.java.getDeclaredField(name)
    field.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return field.get(this) as List<(MaterialDialog) -> Unit>
}

val MaterialDialog.positiveListeners: List<(MaterialDialog) -> Unit>
    get() = listenersNamed("positiveListeners")

val MaterialDialog.negativeListeners: List<(MaterialDialog) -> Unit>
    get() = listenersNamed("negativeListeners")

val MaterialDialog.neutralListeners: List<(MaterialDialog) -> Unit>
    get() = listenersNamed("neutralListeners")

val MaterialDialog.dialogView: DialogLayout
    get() = view
