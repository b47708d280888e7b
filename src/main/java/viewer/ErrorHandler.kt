package viewer

import java.io.IOException

/**
 * Told when the PDF cannot be copied or opened (the screen shows its error dialogs).
 */
interface ErrorHandler {
    fun showErrorDialog(error: Exception)

    fun showIoErrorDialog(error: IOException)
}
