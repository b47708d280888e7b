// Stands in for material-dialogs' lifecycleOwner extension under the renamed name lifecycle.ErrorLog: the dialog is dismissed when the owner is destroyed.
package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog

object ErrorLog {
    /** Dismisses [dialog] when [owner] is destroyed, so it never outlives its screen. */
    @JvmStatic
    fun bindToLifecycle(dialog: MaterialDialog, owner: LifecycleOwner): MaterialDialog {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        })
        return dialog
    }
}
