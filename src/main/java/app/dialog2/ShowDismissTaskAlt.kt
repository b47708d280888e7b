package app.dialog2

// Type 0 dismisses the dialog, any other type shows it
class ShowDismissTaskAlt(val dialog: WifiPromptDialog, val type: Int): Runnable {
    /**
     * The type mapping is the reverse of ShowDismissTask. The isShowing checks make repeated posts
     * do nothing extra.
     */
    override fun run() {
        when (type) {
            0 -> {
                if (dialog.isShowing)
                    dialog.dismiss()
            }
            else -> {
                if (!dialog.isShowing)
                    dialog.show()
            }
        }
    }
}
