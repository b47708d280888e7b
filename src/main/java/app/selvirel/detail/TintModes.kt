package app.selvirel.detail

import app.dialog2.ConfirmDialogFragment

/** Initializers of the brand screen's lazy values. */
object TintModes {
    /** The pro dialog the brand screen shows once; confirming sends the support e-mail. */
    val defaultColor: () -> ConfirmDialogFragment = {
        ConfirmDialogFragment(DetailInitializer.cleanupAction)
    }
}
