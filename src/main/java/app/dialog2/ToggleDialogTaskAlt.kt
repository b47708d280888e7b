/*
 * ProgressDialog counterpart of ToggleDialogTask: mode 0 dismisses the dialog if it is showing,
 * and any other mode shows it if hidden.
 */
package app.dialog2

class ToggleDialogTaskAlt(val dialog: ProgressDialog, val mode: Int) : Runnable {
    override fun run() {
        if (mode != 0) {
            if (!dialog.isShowing) dialog.show()
        } else {
            if (dialog.isShowing) dialog.dismiss()
        }
    }
}
