package callbacks

import app.dialog2.ConfirmDialogFragment

/** Makes the whiteboard screen's pro dialog, on first use of its lazy holder. */
class ActivityResultCallback private constructor() : () -> ConfirmDialogFragment {
    override fun invoke(): ConfirmDialogFragment = ConfirmDialogFragment()

    companion object {
        @JvmField
        val INSTANCE = ActivityResultCallback()
    }
}
