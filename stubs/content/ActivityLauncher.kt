// Stands in for material-dialogs' customView extension under the renamed name content.ActivityLauncher: the served call.
package content

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

object ActivityLauncher {
    /** Puts [view] in the dialog's content area. */
    @JvmStatic
    fun setCustomView(dialog: MaterialDialog, view: View): MaterialDialog = dialog.customView(view = view)
}
