// Stands in for a renamed task class (tasks.DelayedAction): a step run later, chosen by kind. Kind 17 dismisses the sheet.
package tasks

import android.app.Dialog

class DelayedAction(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as Dialog).dismiss()
            else -> throw IllegalArgumentException("DelayedAction kind $kind")
        }
    }
}
