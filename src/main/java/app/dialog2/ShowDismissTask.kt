package app.dialog2

// Type 0 shows the dialog, any other type dismisses it
class ShowDismissTask(val dialog: NoWifiCastDialog, val type: Int): Runnable {
    /**
     * The isShowing checks mean posting the same task twice does nothing extra.
     */
    override fun run() {
        when (type) {
            0 -> {
                if (!dialog.isShowing)
                    dialog.show()
            }
            else -> {
                if (dialog.isShowing)
                    dialog.dismiss()
            }
        }
    }
}
