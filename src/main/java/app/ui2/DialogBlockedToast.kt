/*
 * Turns a blocked JavaScript dialog into a short toast that names the dialog kind and its message.
 * The index fixed at construction picks the label: 0 is alert, 1 is confirm, and any other value
 * is prompt.
 */
package app.ui2

import android.widget.Toast
import com.example.screenmirroring.tvcasting.browser.MediaCastingBrowserActivity

class DialogBlockedToast(
    private val activity: MediaCastingBrowserActivity,
    private val index: Int
) : Function1<String?, Unit> {
    override fun invoke(str: String?) {
        when (this.index) {
            0 -> {
                val sb = StringBuilder()
                sb.append("Alert blocked: ")
                // A null message is appended as the text "null", so the toast reads "Alert
                // blocked: null".
                sb.append(str)
                val message = sb.toString()
                Toast.makeText(activity, message, 0).show()
                return
            }

            1 -> {
                val sb2 = StringBuilder()
                sb2.append("Confirm blocked: ")
                sb2.append(str)
                val message2 = sb2.toString()
                Toast.makeText(activity, message2, 0).show()
                return
            }

            else -> {
                // Every index other than 0 and 1 lands here, so an unexpected index produces a
                // prompt label rather than an error.
                val sb3 = StringBuilder()
                sb3.append("Prompt blocked: ")
                sb3.append(str)
                val message3 = sb3.toString()
                Toast.makeText(activity, message3, 0).show()
            }
        }
    }
}
